// Stand-in for a library's internal match result (R8 name v_2) that a merged lambda indexes; a holds its values.
package z4

class v_2(@JvmField val a: List<Any?>)
