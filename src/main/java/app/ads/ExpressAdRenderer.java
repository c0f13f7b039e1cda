/*
 * Loads and renders a native express ad. From the returned list it takes the first ad, wires a
 * dislike listener and a render listener, then starts rendering, so the callback fires only after
 * rendering succeeds. Load errors and render failures are both ignored.
 */
package app.ads;

import app.topic.AdDismissAction;
import app.topic.AdLoadedCallback;

import kotlin.collections.CollectionsKt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressAdRenderer implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;
    public final AdDismissAction onDislike;
    public final AdLoadedCallback onRendered;

    public ExpressAdRenderer(Activity activity, AdDismissAction onDislike, AdLoadedCallback onRendered) {
        this.activity = activity;
        this.onDislike = onDislike;
        this.onRendered = onRendered;
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null) return;

        TTNativeExpressAd ad = (TTNativeExpressAd) CollectionsKt.firstOrNull(ads);
        // Null or empty lists end here without any callback.
        if (ad == null) return;

        DislikeSelectListener dislikeListener = new DislikeSelectListener(onDislike);
        ad.setDislikeCallback(activity, dislikeListener);

        ExpressAdRenderListener renderListener = new ExpressAdRenderListener(onRendered, ad);
        ad.setExpressInteractionListener(renderListener);

        // render is called last, so both listeners are in place before any render event can
        // arrive.
        ad.render();
    }

    @Override
    public final void onError(int code, String message) {}
}
