// Stand-in for the Pangle/CSJ ad SDK's express (banner/feed) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): a placeholder view with a dislike mark.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TTNativeExpressAd internal constructor(private val context: Context, val adSlot: AdSlot) {

    private var dislikeActivity: Activity? = null
    private var dislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
    private var interactionListener: ExpressAdInteractionListener? = null

    /** The placeholder ad; its "×" opens the dislike choices. */
    val expressAdView: View by lazy {
        val frame = FrameLayout(context)
        val ad = PlaceholderAd.view(context, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight)
        ad.setOnClickListener { interactionListener?.onAdClicked(frame, 0) }
        frame.addView(ad, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val close = TextView(context)
        close.text = "×"
        close.setTextColor(Color.WHITE)
        close.setPadding(16, 0, 16, 0)
        close.setOnClickListener { showDislike() }
        frame.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        frame.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                interactionListener?.onAdShow(view, 0)
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
        frame
    }

    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {
        dislikeActivity = activity
        dislikeCallback = callback
    }

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        interactionListener = listener
    }

    /** Rendering always succeeds, at the accepted size. */
    fun render() {
        val view = expressAdView
        PlaceholderAd.post {
            interactionListener?.onRenderSuccess(view, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight)
        }
    }

    /** Offers the dislike reasons; the one picked goes to the dislike callback. */
    private fun showDislike() {
        val activity = dislikeActivity ?: return
        val callback = dislikeCallback ?: return
        AlertDialog.Builder(activity)
            .setItems(DISLIKE_REASONS) { _, which -> callback.onSelected(which, DISLIKE_REASONS[which], false) }
            .setOnCancelListener { callback.onCancel() }
            .show()
        callback.onShow()
    }

    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)

        fun onAdShow(view: View?, type: Int)

        fun onRenderFail(view: View?, message: String?, code: Int)

        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }

    companion object {
        /**
         * These reasons are fixed and the same for every ad, while the SDK's dislike dialog lists
         * the reasons that come with each ad.
         */
        val DISLIKE_REASONS = arrayOf("不感兴趣", "看过了", "内容质量差")
    }
}
