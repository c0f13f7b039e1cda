// Stand-in for play-services-basement's BaseGmsClient parts that the library hides (scopes, failed listener).
package gmsclient

import com.google.android.gms.common.ConnectionResult

open class ServiceClient<T> {
    @JvmField
    var failedListener: FailedListener? = null

    @JvmField
    var requestedScopes: Set<Any>? = null

    open fun getScopes(): Set<Any> = emptySet()

    open fun getRemoteService(accountAccessor: Any?, scopes: Set<Any>) {
        requestedScopes = scopes
    }

    fun interface FailedListener {
        fun onConnectionFailed(result: ConnectionResult)
    }
}
