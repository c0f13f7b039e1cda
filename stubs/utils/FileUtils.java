// Stand-in for the ad SDK test tools' file helper: saved ad previews (in preferences), the diagnostic values, and file copying and deletion.
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import model.InfoItem;

public final class FileUtils {
    public static SharedPreferences previewPrefs;

    private FileUtils() {
    }

    private static SharedPreferences previewConfigs(Context context) {
        return context.getSharedPreferences("tools_pre_view_config", Context.MODE_PRIVATE);
    }

    public static void savePreviewConfig(Context context, String id, String imageMode, String previewExtra,
                                         JSONObject config) throws JSONException {
        JSONObject saved = new JSONObject();
        saved.put("image_mode", imageMode);
        saved.put("preview_extra", previewExtra);
        saved.put("config", config);
        previewConfigs(context).edit().putString(id, saved.toString()).apply();
    }

    public static void deletePreviewConfig(Context context, String id) {
        previewConfigs(context).edit().remove(id).apply();
    }

    /** sdk_version, app_name, app_id, device_id, os_version, manufacturer, imei, oaid, environment, androidId. */
    public static ArrayList<InfoItem> getBaseInfo(Context context) {
        String androidId = deviceId(context, 16);
        ArrayList<InfoItem> items = new ArrayList<>();
        items.add(new InfoItem(com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager() == null ? ""
                : com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().getSDKVersion()));
        items.add(new InfoItem(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()))));
        items.add(new InfoItem(""));
        items.add(new InfoItem(androidId));
        items.add(new InfoItem(Build.VERSION.RELEASE));
        items.add(new InfoItem(Build.MANUFACTURER));
        items.add(new InfoItem(""));
        items.add(new InfoItem(""));
        items.add(new InfoItem("online"));
        items.add(new InfoItem(androidId));
        return items;
    }

    /** The SDK's settings by number; none are known to the stand-in. */
    public static HashMap<Integer, InfoItem> getConfigInfo(Context context) {
        return new HashMap<>();
    }

    public static String deviceId(Context context, int kind) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void copyFile(OutputStream out, File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
