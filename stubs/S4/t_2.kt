// Stand-in for an R8-merged helper class of kotlin.collections: g is the stdlib's
// collectionSizeOrDefault, which it keeps internal.
package S4

object t_2 {
    /** The size of a collection, or default for another iterable. */
    @JvmStatic
    fun g(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
