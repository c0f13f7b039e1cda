// Stand-in for the ad SDK's ROM helper: reads the vendors' system properties.
package rom;

import android.text.TextUtils;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"));
    }

    public static String getEmuiVersion() {
        return getProperty("ro.build.version.emui");
    }

    private static String getProperty(String name) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }
}
