/*
 * Receives the ad SDK's initialization result. On success it runs the supplied action and then
 * logs; on failure it only logs the code and message at debug level.
 */
package app.ads;

import logging.AppLogger;
import logconfig.LogConfig;
import logconfig.LogLevel;

import app.startup.ActionLambda;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkInitCallback implements TTAdSdk.Callback {

    public final ActionLambda onInit;

    public AdSdkInitCallback(ActionLambda onInit) {
        this.onInit = onInit;
    }

    @Override
    public final void fail(int code, String message) {
        AppLogger logger = AppLogger.shared;
        String tag = logger.tag;
        LogLevel level = LogLevel.Debug;

        LogConfig config = (LogConfig) logger.config;
        if (config.minLevel.compareTo(level) <= 0) {
            logger.log(tag, "初始化失败 " + code + " " + message);
        }
    }

    @Override
    public final void success() {
        // The action runs first, whatever the log level, and fail never calls it, so work that
        // waits on it starts only after a successful init.
        onInit.invoke();

        AppLogger logger = AppLogger.shared;
        String tag = logger.tag;
        LogLevel level = LogLevel.Debug;

        LogConfig config = (LogConfig) logger.config;
        if (config.minLevel.compareTo(level) <= 0) {
            logger.log(tag, "初始化成功");
        }
    }
}
