// Stand-in for an R8-merged helper class of kotlin.collections; each member hands on to the
// library call it replaced.
package collection

object ListTakeUtils {
    /** toMutableList(). */
    fun <T> toArrayListCopy(list: ArrayList<T>): ArrayList<T> = ArrayList(list)

    /** reversed(). */
    fun <T> toList(list: ArrayList<T>): List<T> = list.reversed()
}
