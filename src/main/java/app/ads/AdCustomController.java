/*
 * Tells the ad SDK which device data it may collect. Phone state, external storage writes and
 * location are refused, while Android ID and Wi-Fi state are allowed. The Android ID is supplied
 * on request and logged at debug level.
 */
package app.ads;

import logging.AppLogger;
import logconfig.LogConfig;
import logconfig.LogLevel;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class AdCustomController extends TTCustomController {

    public final Context context;

    public AdCustomController(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final String getAndroidId() {
        // Reads the secure setting by its raw key, and the value is returned as read, whether or
        // not the logging below runs.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        AppLogger logger = AppLogger.shared;
        String tag = logger.tag;
        LogLevel level = LogLevel.Debug;

        LogConfig config = (LogConfig) logger.config;
        // Logs only when the configured minimum level is Debug or lower in the enum order.
        if (config.minLevel.compareTo(level) <= 0) {
            logger.log(tag, "AndroidId: " + androidId);
        }
        return androidId;
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return true;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return true;
    }
}
