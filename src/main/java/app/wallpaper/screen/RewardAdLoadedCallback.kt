package app.wallpaper.screen

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Plays the reward video once it is cached and runs [onReward] when the reward is verified. A load
 * error (null ad) plays nothing.
 */
class RewardAdLoadedCallback(
    private val activity: Activity,
    private val onReward: () -> Unit,
) : (TTRewardVideoAd?) -> Unit {
    override fun invoke(ad: TTRewardVideoAd?) {
        if (ad == null) return
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {}

            override fun onVideoComplete() {}

            override fun onRewardVerify(verified: Boolean, amount: Int, name: String?) {
                if (verified) onReward()
            }

            override fun onAdClose() {}
        })
        ad.showRewardVideoAd(activity)
    }
}
