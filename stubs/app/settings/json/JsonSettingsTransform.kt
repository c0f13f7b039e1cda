// Stand-in for Firebase Crashlytics' settings transform of version 3 (expiry from cache_duration in seconds, default one hour).
package app.settings.json

import app.settings.Settings
import app.settings.SettingsTransform
import app.upload.TimeSource
import org.json.JSONObject

class JsonSettingsTransform(@JvmField val kind: Int) : SettingsTransform {
    override fun fromJson(timeSource: TimeSource, json: JSONObject): Settings =
        Settings(json, timeSource.getCurrentTimeMillis() + json.optLong("cache_duration", 3600) * 1000)
}
