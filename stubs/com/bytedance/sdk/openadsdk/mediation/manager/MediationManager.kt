// Stand-in for the Pangle/CSJ mediation manager (what TTAdSdk.getMediationManager() gives): keeps preload requests; no ad network adapters.
package com.bytedance.sdk.openadsdk.mediation.manager

import android.app.Activity
import android.util.SparseArray
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo

class MediationManager internal constructor() {

    /** Every preload request, as given. */
    val preloadRequests = ArrayList<MediationPreloadRequestInfo>()

    fun preload(
        activity: Activity,
        requests: List<MediationPreloadRequestInfo>,
        parallelCount: Int,
        requestIntervalSeconds: Int,
    ) {
        preloadRequests.addAll(requests)
    }

    /** Tool queries: 1010 (is an adapter present) answers false, 1011 (adapter versions) none. */
    fun mtool(code: Int, params: SparseArray<Any?>): Any? = if (code == 1010) false else null
}
