// Stand-in for the CSJ mediation SDK's check of a network adapter or SDK version; the stand-in accepts any known version.
package version;

import android.text.TextUtils;

public final class VersionChecker {
    private VersionChecker() {
    }

    public static boolean isAdapterCompatible(String adnName, String version) {
        return !TextUtils.isEmpty(version);
    }

    public static boolean isSdkCompatible(String adnName, String version) {
        return !TextUtils.isEmpty(version);
    }
}
