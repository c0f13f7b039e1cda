// Stand-in for an R8 outline class; q puts a mediation event into the SDK's array (sparse.SparseArrays).
package L0

import android.util.SparseArray

object a_2 {
    @JvmStatic
    fun q(event: Int, array: SparseArray<Any?>, eventKey: Int, resultKey: Int, resultClass: Class<*>?) =
        sparse.SparseArrays.putEvent(event, array, eventKey, resultKey, resultClass)
}
