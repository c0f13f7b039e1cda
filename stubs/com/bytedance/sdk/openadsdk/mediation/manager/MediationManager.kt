// Stand-in for the Pangle/CSJ mediation manager (what TTAdSdk.getMediationManager() gives): keeps preload requests; no ad network adapters.
package com.bytedance.sdk.openadsdk.mediation.manager

import android.app.Activity
import android.util.SparseArray
import com.bytedance.sdk.openadsdk.TTAdSdk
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

    /** Tool queries for a network (key 1001): 1010, is its adapter present; 1011, the adapter's versions. Only "pangle" is. */
    fun mtool(code: Int, params: SparseArray<Any?>): Any? {
        val pangle = "pangle" == params.get(1001)
        return when {
            code == 1010 -> pangle
            code == 1011 && pangle -> mapOf(
                "networdSdkVersion" to TTAdSdk.getAdManager().getSDKVersion(),
                "adapterSdkVersion" to TTAdSdk.getAdManager().getSDKVersion(),
            )
            else -> null
        }
    }
}
