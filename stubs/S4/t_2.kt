// Stand-in for an R8-merged helper class of kotlin.collections; each member hands on to the
// library call it replaced (g is the stdlib's collectionSizeOrDefault, which it keeps internal).
package S4

object t_2 {
    /** The size of a collection, or default for another iterable. */
    @JvmStatic
    fun g(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

    /** listOf(element). */
    @JvmStatic
    fun <T> o(element: T): List<T> = listOf(element)
}
