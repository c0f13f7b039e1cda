// Stand-in for the Pangle/CSJ ad SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative): every load answers with a placeholder ad.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdNative internal constructor(private val context: Context) {

    fun loadBannerExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        loadNativeExpressAd(adSlot, listener)
    }

    fun loadNativeExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        PlaceholderAd.post { listener.onNativeExpressAdLoad(listOf(TTNativeExpressAd(context, adSlot))) }
    }

    /** Load, then cached (both forms). */
    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        PlaceholderAd.post {
            val ad = TTRewardVideoAd(adSlot)
            listener.onRewardVideoAdLoad(ad)
            listener.onRewardVideoCached()
            listener.onRewardVideoCached(ad)
        }
    }

    /** Load, then cached (both forms). */
    fun loadFullScreenVideoAd(adSlot: AdSlot, listener: FullScreenVideoAdListener) {
        PlaceholderAd.post {
            val ad = TTFullScreenVideoAd(adSlot)
            listener.onFullScreenVideoAdLoad(ad)
            listener.onFullScreenVideoCached()
            listener.onFullScreenVideoCached(ad)
        }
    }

    /**
     * Load success, then render success; the ad is there well within any timeout. While
     * [splashLoadError] is set, the load fails with it instead.
     */
    fun loadSplashAd(adSlot: AdSlot, listener: CSJSplashAdListener, timeoutMillis: Int) {
        PlaceholderAd.post {
            val error = splashLoadError
            if (error != null) {
                listener.onSplashLoadFail(error)
                return@post
            }
            val ad = CSJSplashAd(context, adSlot)
            listener.onSplashLoadSuccess(ad)
            listener.onSplashRenderSuccess(ad)
        }
    }

    companion object {
        /** When set, splash loads fail with it, as when the network has no ad to fill. */
        @JvmStatic
        var splashLoadError: CSJAdError? = null
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)

        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)

        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)

        fun onRewardVideoCached()

        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String?)

        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?)

        fun onFullScreenVideoCached()

        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?)
    }

    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd?)

        fun onSplashLoadFail(error: CSJAdError?)

        fun onSplashRenderSuccess(ad: CSJSplashAd?)

        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
    }
}
