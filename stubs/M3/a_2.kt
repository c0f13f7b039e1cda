// Stand-in for an R8-merged class of a library the code does not name.
package M3

class a_2(@JvmField val a: Any?)
