// Stand-in for the attribution SDK's send-result callback (attribution.AttributionCallback).
package attribution

import org.json.JSONObject

fun interface AttributionCallback {
    fun onSendFailed(data: JSONObject)
}
