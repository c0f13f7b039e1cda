// Stand-in for the ad SDK test tools' log (its directory, its start and the device values it records).
package logging;

import android.content.Context;

import java.io.File;

public final class ToolsLogger {
    public static boolean initialized;
    public static boolean started;
    public static String logDir = "";

    private ToolsLogger() {
    }

    public static boolean init(Context context) {
        File dir = new File(context.getFilesDir(), "tt_tools_log");
        logDir = dir.getPath();
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void start() {
        started = true;
    }

    /** The device value at index i of the tools' base info (2 app id, 3 device id, 6 imei, 7 oaid, 9 android id). */
    public static Object deviceValue(int index) {
        return utils.FileUtils.getBaseInfo(com.bytedance.tools.ToolsProvider.a).get(index).value;
    }
}
