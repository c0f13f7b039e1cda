// Stand-in for the ad SDK test tools' helper: its settings table (setting_rit), SDK plugin versions and the feedback payload.
package utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Cursor query(Context context, String table, String[] columns, String selection,
                               String[] selectionArgs, String orderBy) {
        SQLiteDatabase db = context.openOrCreateDatabase("tt_tools_setting.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS setting_rit (rit TEXT PRIMARY KEY, value TEXT)");
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    /** The stand-in keeps rit messages as plain text. */
    public static String decodeMessage(String message) {
        return message;
    }

    /** The version of an SDK plugin package; no plugin is installed with the stand-in. */
    public static String versionOf(String packageName) {
        return "";
    }

    public static String getPackageVersion(String packageName) {
        return versionOf(packageName);
    }

    public static String liveApiVersion() {
        return "";
    }

    public static String getLiveSdkVersion() {
        return liveApiVersion();
    }

    public static boolean isReady(Context context) {
        return context != null;
    }

    public static JSONObject wrap(JSONObject json) {
        return json;
    }
}
