package app.util

import android.util.Log
import io.ktor.client.plugins.logging.Logger

/**
 * The HTTP client's logger: each line goes to the Android log under the tag HttpClient. The kind
 * tells the call sites apart.
 */
class Helpers(val kind: Int) : Logger {
    override fun log(message: String) {
        Log.i("HttpClient", message)
    }

    companion object {
        /**
         * The text an entry's value is shown by.
         */
        @JvmStatic
        fun entryLabel(value: Any?): Any = value.toString()
    }
}
