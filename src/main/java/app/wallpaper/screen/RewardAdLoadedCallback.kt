package app.wallpaper.screen

import android.app.Activity
import android.os.Bundle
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

            override fun onAdVideoBarClick() {}

            override fun onAdClose() {}

            override fun onVideoComplete() {}

            override fun onVideoError() {}

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                if (isRewardValid) onReward()
            }

            override fun onSkippedVideo() {}
        })
        ad.showRewardVideoAd(activity)
    }
}
