// Stand-in for the Pangle/CSJ ad SDK's reward video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): shown, it plays to its end and verifies its reward.
package com.bytedance.sdk.openadsdk

import android.app.Activity

class TTRewardVideoAd internal constructor(val adSlot: AdSlot) {

    private var listener: RewardAdInteractionListener? = null

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /** Show, video complete, reward verified, close. */
    fun showRewardVideoAd(activity: Activity) {
        PlaceholderAd.post {
            val listener = listener ?: return@post
            listener.onAdShow()
            listener.onVideoComplete()
            listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME)
            listener.onAdClose()
        }
    }

    interface RewardAdInteractionListener {
        fun onAdShow()

        fun onVideoComplete()

        fun onRewardVerify(verified: Boolean, amount: Int, name: String?)

        fun onAdClose()
    }

    companion object {
        const val REWARD_AMOUNT = 1
        const val REWARD_NAME = "reward"
    }
}
