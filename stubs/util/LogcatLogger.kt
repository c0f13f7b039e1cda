// Stand-in for Ktor's Logcat logger (private there): each message goes to logcat, or to the
// fallback logger when logcat is not there.
package util

import io.ktor.client.plugins.logging.Logger

class LogcatLogger(private val logClass: Class<*>, private val fallback: Logger) : Logger {
    override fun log(message: String) {
        try {
            logClass.getDeclaredMethod("i", String::class.java, String::class.java).invoke(null, "HttpClient", message)
        } catch (e: Throwable) {
            fallback.log(message)
        }
    }
}
