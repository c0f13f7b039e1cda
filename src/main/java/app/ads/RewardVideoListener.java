/*
 * Tracks a reward video ad request. A load only logs, a cached video is passed to the callback,
 * and an error logs the code and message and then passes null. Callers therefore get either a
 * cached ad or null and must handle both.
 */
package app.ads;

import logging.AppLogger;
import logconfig.LogConfig;
import logconfig.LogLevel;

import app.wallpaper.screen.RewardAdLoadedCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    public final RewardAdLoadedCallback onLoaded;

    public RewardVideoListener(RewardAdLoadedCallback onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AppLogger logger = AppLogger.shared;
        String tag = logger.tag;
        LogLevel level = LogLevel.Debug;
        LogConfig config = (LogConfig) logger.config;
        if (config.minLevel.compareTo(level) <= 0) {
            // Loading alone does not call back; the ad is handed on only in onRewardVideoCached.
            logger.log(tag, "广告加载成功");
        }
    }

    @Override
    public final void onError(int code, String message) {
        AppLogger logger = AppLogger.shared;
        String tag = logger.tag;
        LogLevel level = LogLevel.Debug;
        LogConfig config = (LogConfig) logger.config;
        if (config.minLevel.compareTo(level) <= 0) {
            logger.log(tag, "广告加载失败：" + code + " " + message);
        }
        // Null signals failure to the receiver and is sent even when debug logging is off.
        onLoaded.invoke(null);
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        // Only this overload forwards the ad; the no-argument one below does nothing.
        onLoaded.invoke(ad);
    }

    @Override
    public final void onRewardVideoCached() {}
}
