// Stand-in for the attribution SDK's device-info collector (a.a.a.a.b.a_2.b): keeps each request and answers with empty common parameters.
package a.a.a.a.b.a_2

import a.a.a.a.b.c
import android.content.Context
import org.json.JSONObject

object b {

    /** Every request, in order. */
    @JvmField
    val requests = ArrayList<c>()

    fun a(context: Context, request: c): DeviceInfo {
        requests.add(request)
        return DeviceInfo(lazy { JSONObject() })
    }

    /** [h] gives the common parameters, which the caller fills in. */
    class DeviceInfo(val h: Lazy<Any>)
}
