/*
 * Follows a splash ad through load and render. A rendered ad goes to the callback, while a load or
 * render failure finishes the splash activity. A successful load alone does nothing, since only
 * the render event passes the ad on.
 */
package app.ads;

import splashflow.SplashRenderedCallback;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.noncurious.wallpaper.android.ui.screen.splash.SplashPageActivity;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashPageActivity activity;
    public final SplashRenderedCallback onRendered;

    public SplashLoadListener(SplashPageActivity activity, SplashRenderedCallback onRendered) {
        this.activity = activity;
        this.onRendered = onRendered;
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        onRendered.invoke(ad);
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {}

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        // Finishing the activity is the only failure handling; the error details are dropped.
        activity.finish();
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        activity.finish();
    }
}
