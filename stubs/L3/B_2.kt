// Stand-in for an R8-merged class of a library the code does not name; only the field read here.
package L3

class B_2(@JvmField val b: Any?)
