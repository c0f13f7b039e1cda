// Stand-in for ByteDance APMplus's upload of a crash report: accepts the report and keeps it (no network).
package apm;

import java.util.ArrayList;
import java.util.List;

public final class ZipUtil {
    public static final List<String> posted = new ArrayList<>();

    private ZipUtil() {
    }

    public static boolean post(String url, String body, boolean compress) {
        posted.add(body);
        return true;
    }
}
