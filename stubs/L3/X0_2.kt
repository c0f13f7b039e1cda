// Stand-in for an R8-merged class of a library the code does not name; only the member called here.
package L3

class X0_2(private val value: Any?) {
    fun g(): Any? = value
}
