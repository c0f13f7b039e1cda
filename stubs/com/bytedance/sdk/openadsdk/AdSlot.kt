// Stand-in for the Pangle/CSJ ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot): keeps what the builder is given.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class AdSlot private constructor(builder: Builder) {

    val codeId: String? = builder.codeId
    val expressViewAcceptedWidth: Float = builder.expressViewAcceptedWidth
    val expressViewAcceptedHeight: Float = builder.expressViewAcceptedHeight
    val mediationAdSlot: MediationAdSlot? = builder.mediationAdSlot

    /**
     * Unlike the SDK's builder, which also sets ad count and image size, this one keeps only these
     * four.
     */
    class Builder {
        internal var codeId: String? = null
        internal var expressViewAcceptedWidth = 0f
        internal var expressViewAcceptedHeight = 0f
        internal var mediationAdSlot: MediationAdSlot? = null

        fun setCodeId(codeId: String): Builder = apply { this.codeId = codeId }

        /** In dp. */
        fun setExpressViewAcceptedSize(width: Float, height: Float): Builder = apply {
            expressViewAcceptedWidth = width
            expressViewAcceptedHeight = height
        }

        fun setMediationAdSlot(mediationAdSlot: MediationAdSlot): Builder =
            apply { this.mediationAdSlot = mediationAdSlot }

        fun build(): AdSlot = AdSlot(this)
    }
}
