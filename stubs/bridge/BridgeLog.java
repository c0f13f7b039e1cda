// Stand-in for the ad SDK test tools' JS bridge log.
package bridge;

import android.util.Log;

public final class BridgeLog {
    public static boolean enabled;

    private BridgeLog() {
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d("JsBridge2", message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w("JsBridge2", message);
        }
    }

    public static void error(String message, Exception error) {
        if (enabled) {
            Log.e("JsBridge2", message, error);
        }
    }
}
