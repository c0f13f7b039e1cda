// Stand-in for the Pangle/CSJ mediation preload request (com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo).
package com.bytedance.sdk.openadsdk.mediation

import com.bytedance.sdk.openadsdk.AdSlot

class MediationPreloadRequestInfo(val adType: Int, val adSlot: AdSlot, val codeIds: List<String>)
