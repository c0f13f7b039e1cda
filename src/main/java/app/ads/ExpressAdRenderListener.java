/*
 * Waits for an express ad to finish rendering, then passes the ad kept from construction to the
 * callback; clicks, shows and render failures do nothing.
 */
package app.ads;

import app.topic.AdLoadedCallback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ExpressAdRenderListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdLoadedCallback onRendered;
    public final TTNativeExpressAd ad;

    public ExpressAdRenderListener(AdLoadedCallback onRendered, TTNativeExpressAd ad) {
        this.onRendered = onRendered;
        this.ad = ad;
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        // The rendered view and its size are ignored; the callback receives the ad object.
        onRendered.invoke(ad);
    }

    @Override
    public final void onAdClicked(View view, int type) {}

    @Override
    public final void onAdShow(View view, int type) {}

    @Override
    public final void onRenderFail(View view, String message, int code) {}
}
