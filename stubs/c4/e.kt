// Stand-in for an R8-merged class of a library the code does not name: a holder of one value.
package c4

class e(@JvmField val a: Any?)
