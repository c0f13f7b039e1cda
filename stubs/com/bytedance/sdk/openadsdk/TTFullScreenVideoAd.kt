// Stand-in for the Pangle/CSJ ad SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): shown, it plays to its end and closes.
package com.bytedance.sdk.openadsdk

import android.app.Activity

class TTFullScreenVideoAd internal constructor(val adSlot: AdSlot) {

    private var listener: FullScreenVideoAdInteractionListener? = null

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    /** Show, video complete, close. */
    fun showFullScreenVideoAd(activity: Activity) {
        PlaceholderAd.post {
            val listener = listener ?: return@post
            listener.onAdShow()
            listener.onVideoComplete()
            listener.onAdClose()
        }
    }

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()

        fun onVideoComplete()

        fun onAdClose()
    }
}
