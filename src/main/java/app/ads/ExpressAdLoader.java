package app.ads;

import listutil.ListTakeUtils;
import fn.ComposeFunction0;
import fn.ComposeFunction1;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Hands out only the first loaded ad, unrendered; load errors are ignored, so onLoaded is never
 * called on failure.
 */
public final class ExpressAdLoader implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;
    public final ComposeFunction1 onLoaded;
    public final ComposeFunction0 onDislike;

    public ExpressAdLoader(Activity activity, ComposeFunction1 onLoaded, ComposeFunction0 onDislike) {
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.onDislike = onDislike;
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null list ends here without calling onLoaded.
        if (ads == null) return;

        TTNativeExpressAd ad = (TTNativeExpressAd) ListTakeUtils.firstItem(ads);
        if (ad == null) return;

        DislikeDismissListener dislikeListener = new DislikeDismissListener(onDislike);
        // The dislike callback is set before the ad is handed to onLoaded.
        ad.setDislikeCallback(activity, dislikeListener);

        onLoaded.invoke(ad);
    }

    @Override
    public final void onError(int code, String message) {}
}
