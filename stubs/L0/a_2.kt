// Stand-in for an R8 outline class: q puts a mediation event code and its result class into the
// SDK's array (the same job as sparse.SparseArrays.putEvent).
package L0

import android.util.SparseArray

object a_2 {
    @JvmStatic
    fun q(event: Int, array: SparseArray<Any?>, eventKey: Int, resultKey: Int, resultClass: Class<*>?) =
        sparse.SparseArrays.putEvent(event, array, eventKey, resultKey, resultClass)
}
