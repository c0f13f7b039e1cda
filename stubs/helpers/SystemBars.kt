// Stand-in for an R8-merged static holder: the attribution SDK's request sender, and the app's
// toast on screen.
package helpers

import android.widget.Toast

object SystemBars {
    /** The toast shown last; a new message cancels it. */
    @JvmStatic
    var currentToast: Toast? = null

    /** Every request body sent, in order. */
    @JvmStatic
    val sentRequests = ArrayList<ByteArray>()

    /** Sends an attribution request; the stand-in keeps it and answers success. */
    @JvmStatic
    fun sendRequest(body: ByteArray): ByteArray? {
        sentRequests.add(body)
        return """{"message":"success"}""".toByteArray(Charsets.UTF_8)
    }
}
