// Stand-in for kotlinx-datetime's plain string parser operation (internal): the string it expects.
package I5

class p_2(@JvmField val a: String)
