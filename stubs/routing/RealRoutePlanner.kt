// Stand-in for OkHttp's internal RealRoutePlanner: its address, its deferred plans and its call.
package routing

import okhttp3.HttpUrl
import okhttp3.Address

class RealRoutePlanner(@JvmField val address: Address) {
    @JvmField
    val deferredPlans = ArrayDeque<RoutePlanner.Plan>()

    @JvmField
    val call = Call()

    fun plan(): RoutePlanner.Plan? = deferredPlans.removeFirstOrNull()

    fun sameHostAndPort(url: HttpUrl): Boolean = url.host == address.url.host && url.port == address.url.port

    fun hasNext(failedConnection: RealConnection?): Boolean = deferredPlans.isNotEmpty()

    /** The planner's call. */
    class Call {
        @JvmField
        var canceled = false

        fun isCanceled(): Boolean = canceled
    }
}
