// Stand-in for Firebase Crashlytics' Settings (the parsed settings and when they expire).
package app.settings

import org.json.JSONObject

class Settings(@JvmField val json: JSONObject, @JvmField val expiresAtMillis: Long)
