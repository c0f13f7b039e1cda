package app.fling

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * Plays a full-screen video ad in [activity] once it is cached.
 */
class FullScreenAdLoadedCallback(private val activity: Activity) : (TTFullScreenVideoAd) -> Unit {
    override fun invoke(ad: TTFullScreenVideoAd) {
        ad.showFullScreenVideoAd(activity)
    }
}
