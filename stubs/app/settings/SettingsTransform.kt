// Stand-in for Firebase Crashlytics' SettingsJsonTransform.
package app.settings

import app.upload.TimeSource
import org.json.JSONObject

interface SettingsTransform {
    fun fromJson(timeSource: TimeSource, json: JSONObject): Settings
}
