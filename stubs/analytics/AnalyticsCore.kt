// Stand-in for the measurement SDK's runtime as its session manager reads it: its store, logger, event logger and session handler.
package analytics

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class AnalyticsCore {
    @JvmField
    val store = Store()

    @JvmField
    val logger = Logger()

    @JvmField
    val eventLogger = EventLogger()

    @JvmField
    var enabled = true

    private val sessionHandler = SessionHandler()

    fun isEnabled(): Boolean = enabled

    fun getSessionHandler(): SessionHandler = sessionHandler

    /** The session state: start flag, last activity, session id and first referrer. */
    class Store {
        @JvmField
        val startNewSession = AtomicBoolean(false)

        @JvmField
        val lastActivityTime = AtomicLong(0)

        @JvmField
        val sessionId = AtomicLong(0)

        @JvmField
        val firstReferrer = AtomicReference<String?>(null)

        @JvmField
        var sessionTimeoutMillis = 30 * 60 * 1000L

        fun isSessionExpired(timeMillis: Long): Boolean = timeMillis - lastActivityTime.get() > sessionTimeoutMillis
    }

    class Logger {
        @JvmField
        val debugChannel = Channel()

        fun getTag(): String = "FA"
    }

    /** A log channel (keeps what it is given). */
    class Channel {
        @JvmField
        val messages = ArrayList<String>()

        fun log(message: String) {
            messages.add(message)
        }

        fun logWithValue(value: Long, message: String) {
            messages.add("$message: $value")
        }
    }

    /** Keeps the user properties and events it is given. */
    class EventLogger {
        @JvmField
        val userProperties = ArrayList<String>()

        @JvmField
        val events = ArrayList<Pair<String, Bundle>>()

        fun setUserProperty(timeMillis: Long, value: Long, origin: String, name: String) {
            userProperties.add("$name=$value")
        }

        fun logEvent(timeMillis: Long, params: Bundle, origin: String, name: String) {
            events.add(name to params)
        }
    }

    class SessionHandler {
        @JvmField
        var expiredCount = 0

        fun onSessionExpired() {
            expiredCount++
        }
    }

    companion object {
        @JvmStatic
        fun checkStore(store: Any?) = checkCreated(store)

        @JvmStatic
        fun checkLogger(logger: Any?) = checkCreated(logger)

        @JvmStatic
        fun checkEvents(eventLogger: Any?) = checkCreated(eventLogger)

        private fun checkCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
