// Stand-in for an R8-merged helper class of kotlin.collections; o is the stdlib's mapCapacity,
// which the library keeps internal.
package S4

object F_2 {
    /** The HashMap capacity that holds expectedSize entries without a rehash. */
    @JvmStatic
    fun o(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
