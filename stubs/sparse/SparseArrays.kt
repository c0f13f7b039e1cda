// Stand-in for an R8 outline: puts a mediation event code and its result class into the SDK's array.
package sparse

import android.util.SparseArray

object SparseArrays {
    @JvmStatic
    fun putEvent(event: Int, array: SparseArray<Any?>, eventKey: Int, resultKey: Int, resultClass: Class<*>?) {
        array.put(eventKey, event)
        array.put(resultKey, resultClass)
    }
}
