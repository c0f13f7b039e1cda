// Stand-in for Firebase Crashlytics' default settings transform (default values, one hour).
package app.core

import app.settings.Settings
import app.settings.SettingsTransform
import app.upload.TimeSource
import org.json.JSONObject

class DefaultSettingsTransform(@JvmField val kind: Int) : SettingsTransform {
    override fun fromJson(timeSource: TimeSource, json: JSONObject): Settings =
        Settings(JSONObject(), timeSource.getCurrentTimeMillis() + 3600 * 1000)
}
