// Stand-in for an R8-merged class of a library the code does not name: a holder of one a_2.
package M3

class b(@JvmField val a: a_2)
