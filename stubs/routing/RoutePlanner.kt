// Stand-in for OkHttp's internal RoutePlanner: its address, its deferred plans, the next plan, whether
// another route remains, whether a URL has the same host and port, and whether its call is canceled.
package routing

import okhttp3.HttpUrl
import okhttp3.Address

interface RoutePlanner {
    fun getAddress(): Address
    fun getDeferredPlans(): ArrayDeque<Plan>
    fun plan(): Plan?
    fun sameHostAndPort(url: HttpUrl): Boolean
    fun hasNext(failedConnection: RealConnection?): Boolean
    fun isCanceled(): Boolean

    /** Stand-in for OkHttp's internal RoutePlanner.Plan. */
    interface Plan
}
