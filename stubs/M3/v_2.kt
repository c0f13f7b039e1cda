// Stand-in for an R8-merged singleton of a library the code does not name: the value given when
// there is none.
package M3

object v_2 {
    @JvmField
    val a: Any = v_2
}
