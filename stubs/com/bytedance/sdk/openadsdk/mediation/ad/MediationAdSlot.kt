// Stand-in for the Pangle/CSJ mediation part of an ad request (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot).
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot private constructor(val isMuted: Boolean) {

    class Builder {
        private var muted = false

        fun setMuted(muted: Boolean): Builder = apply { this.muted = muted }

        fun build(): MediationAdSlot = MediationAdSlot(muted)
    }
}
