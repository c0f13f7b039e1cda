/*
 * Forwards a full-screen video ad to the callback only once its video is cached. The plain load
 * event, the no-argument cached event and errors are ignored, so a failed load never reaches the
 * callback.
 */
package app.ads;

import app.fling.FullScreenAdLoadedCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenAdLoadedCallback onLoaded;

    public FullScreenVideoListener(FullScreenAdLoadedCallback onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {}

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // This overload carries the ad; the no-argument one below has nothing to forward.
        onLoaded.invoke(ad);
    }

    @Override
    public final void onFullScreenVideoCached() {}

    @Override
    public final void onError(int code, String message) {}
}
