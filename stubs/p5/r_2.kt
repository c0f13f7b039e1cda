// Stand-in for an R8-merged helper class of kotlin.text; each member hands on to the library call
// it replaced.
package p5

object r_2 {
    /** startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun F(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
