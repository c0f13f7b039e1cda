// Stand-in for an R8-merged helper class of kotlin.collections; each member hands on to the
// library call it replaced.
package S4

object s_2 {
    /** first + second. */
    @JvmStatic
    fun <T> i0(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /** toMutableList() of a collection: a new ArrayList of its elements. */
    @JvmStatic
    fun <T> P(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}
