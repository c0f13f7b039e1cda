// Stand-in for the Pangle/CSJ ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): keeps its config and starts at once.
package com.bytedance.sdk.openadsdk

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager

object TTAdSdk {

    const val BRANCH = "stand-in"

    /** What init was given; null until then. */
    @JvmStatic
    var config: TTAdConfig? = null

    @JvmStatic
    var context: Context? = null

    /** The Android ID, read at start only when the custom controller allows it. */
    @JvmStatic
    var androidId: String? = null

    private val adManager = TTAdManager()
    private val mediationManager = MediationManager()

    @JvmStatic
    fun init(context: Context, config: TTAdConfig): Boolean {
        this.context = context
        this.config = config
        return true
    }

    /** Succeeds once init has been called; fails before. */
    @JvmStatic
    fun start(callback: Callback) {
        val config = config
        if (config == null) {
            PlaceholderAd.post { callback.fail(4000, "init was not called") }
            return
        }
        val controller = config.customController
        if (controller != null && controller.isCanUseAndroidId()) {
            androidId = controller.getAndroidId()
        }
        PlaceholderAd.post { callback.success() }
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = adManager

    @JvmStatic
    fun getMediationManager(): MediationManager = mediationManager

    interface Callback {
        fun success()

        fun fail(code: Int, message: String?)
    }
}
