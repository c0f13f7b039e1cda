package com.noncurious.wallpaper.android.ui.screen.splash

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads.SplashCloseListener
import app.ads.SplashLoadListener
import app.image.compose.DispatchInvoker
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import splashflow.SplashRenderedCallback

/**
 * Shows one splash ad over the app and finishes when it closes, or at once when it fails to load
 * or render.
 */
class SplashPageActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val slot = AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").build()
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
            slot,
            SplashLoadListener(this, SplashRenderedCallback { ad ->
                ad.setSplashAdListener(SplashCloseListener(DispatchInvoker(this, 25)))
                ad.showSplashView(container)
            }),
            SPLASH_TIMEOUT
        )
    }

    companion object {
        // Milliseconds the ad may take to load before the page gives up.
        const val SPLASH_TIMEOUT = 3500
    }
}
