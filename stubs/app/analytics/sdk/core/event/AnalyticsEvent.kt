// The attribution SDK's event under its readable name (app.analytics.sdk.core.event.AnalyticsEvent): hands on to the event stand-in a.a.b.a.b.b.
package app.analytics.sdk.core.event

import a.a.b.a.b.b
import org.json.JSONObject

class AnalyticsEvent(eventName: String) : b(eventName) {

    var extras: String?
        get() = g
        set(value) {
            g = value
        }

    var properties: JSONObject?
        get() = h
        set(value) {
            h = value
        }

    fun send(tag: String) = a(tag)

    companion object {
        /** The SDK's common parameters; null until it has collected them. */
        val instance: JSONObject?
            get() = b.a_5
    }
}
