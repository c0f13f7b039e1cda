/*
 * Handles the result of a native express ad request. It takes the first ad of the list, attaches a
 * dislike listener bound to the activity, and hands the ad to the load callback without rendering
 * it. Errors are ignored, so onLoaded is not called when loading fails.
 */
package app.ads;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressAdLoader implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;
    public final Function1 onLoaded;
    public final Function0 onDislike;

    public ExpressAdLoader(Activity activity, Function1 onLoaded, Function0 onDislike) {
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.onDislike = onDislike;
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list ends here silently, and ads after the first are dropped.
        if (ads == null) return;

        TTNativeExpressAd ad = (TTNativeExpressAd) CollectionsKt.firstOrNull(ads);
        if (ad == null) return;

        DislikeDismissListener dislikeListener = new DislikeDismissListener(onDislike);
        // The dislike callback is set before onLoaded, so the receiver gets an ad that already
        // reports dismissals.
        ad.setDislikeCallback(activity, dislikeListener);

        onLoaded.invoke(ad);
    }

    @Override
    public final void onError(int code, String message) {}
}
