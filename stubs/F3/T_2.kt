// Stand-in for an R8-merged class of haze's values that the code does not name further: it keeps
// the number it was made with.
package F3

class T_2(@JvmField val a: Int)
