/*
 * Runs the given callback when a splash ad closes, for any close type; clicks and shows are
 * ignored.
 */
package app.ads;

import app.image.compose.DispatchInvoker;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashCloseListener implements CSJSplashAd.SplashAdListener {

    public final DispatchInvoker callback;

    public SplashCloseListener(DispatchInvoker callback) {
        this.callback = callback;
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // The ad and closeType are not passed on, so every way of closing leads to the same step.
        callback.invoke();
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {}

    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {}
}
