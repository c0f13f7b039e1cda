// Part of the Pangle/CSJ ad SDK stand-in (no SDK type): the plain placeholder ad view and the main-thread delivery of callbacks.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

internal object PlaceholderAd {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The SDK calls back on the main thread, after the call that asked for it has returned. */
    fun post(delayMillis: Long = 0L, block: () -> Unit) {
        mainHandler.postDelayed(block, delayMillis)
    }

    /** A solid rounded shape with the word "Ad", at least [widthDp] by [heightDp]. */
    fun view(context: Context, widthDp: Float, heightDp: Float): TextView {
        val density = context.resources.displayMetrics.density
        val view = TextView(context)
        view.text = "Ad"
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        val shape = GradientDrawable()
        shape.setColor(Color.GRAY)
        shape.cornerRadius = 8 * density
        view.background = shape
        view.minimumWidth = (widthDp * density).toInt()
        view.minimumHeight = (heightDp * density).toInt()
        return view
    }
}
