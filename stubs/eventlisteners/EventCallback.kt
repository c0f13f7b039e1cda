// Stand-in for the measurement SDK's OnEventListener.
package eventlisteners

import android.os.Bundle

fun interface EventCallback {
    fun onEvent(origin: String, name: String, params: Bundle, timestampMillis: Long)
}
