// Stand-in for the Pangle/CSJ ad SDK's splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): a placeholder that shows, counts down, then closes.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.view.View
import android.view.ViewGroup

class CSJSplashAd internal constructor(private val context: Context, val adSlot: AdSlot) {

    private var listener: SplashAdListener? = null

    val splashView: View by lazy {
        val view = PlaceholderAd.view(context, 0f, 0f)
        view.setOnClickListener { listener?.onSplashAdClick(this) }
        view
    }

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    /** Fills [container] with the splash, reports it shown, and closes it when the countdown ends. */
    fun showSplashView(container: ViewGroup) {
        container.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        PlaceholderAd.post { listener?.onSplashAdShow(this) }
        PlaceholderAd.post(COUNTDOWN_MILLIS) { listener?.onSplashAdClose(this, CLOSE_TYPE_COUNTDOWN_OVER) }
    }

    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)

        fun onSplashAdClick(ad: CSJSplashAd?)

        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    companion object {
        const val COUNTDOWN_MILLIS = 3000L
        const val CLOSE_TYPE_COUNTDOWN_OVER = 2
    }
}
