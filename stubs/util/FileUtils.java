// Stand-in for the ad SDK test tools' file helper.
package util;

import java.io.Closeable;

public final class FileUtils {
    private FileUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        utils.FileUtils.closeQuietly(closeable);
    }
}
