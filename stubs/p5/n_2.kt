// Stand-in for an R8-merged helper class of kotlin.text; each member hands on to the library call
// it replaced.
package p5

object n_2 {
    /** text.lastIndexOf(needle), called with its default arguments (mask 6). */
    @JvmStatic
    fun Y(needle: String, text: String, @Suppress("UNUSED_PARAMETER") defaultMask: Int): Int = text.lastIndexOf(needle)
}
