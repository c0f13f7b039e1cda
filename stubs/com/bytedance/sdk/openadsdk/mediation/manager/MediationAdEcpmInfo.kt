// Stand-in for the Pangle/CSJ mediation price info of a shown ad (com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo).
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationAdEcpmInfo(val sdkName: String?)
