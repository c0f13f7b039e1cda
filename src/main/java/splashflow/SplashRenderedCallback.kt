package splashflow

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * Receives the splash ad once it has rendered.
 */
fun interface SplashRenderedCallback {
    fun invoke(ad: CSJSplashAd)
}
