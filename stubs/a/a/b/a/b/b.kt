// Stand-in for the attribution SDK's event and its shared state (a.a.b.a.b.b): events sent before the first report wait for it; later ones are reported at once.
package a.a.b.a.b

import org.json.JSONObject

open class b(val eventName: String) {

    @JvmField
    var g: String? = null

    @JvmField
    var h: JSONObject? = null

    /** The tag it was sent under; null until sent. */
    var tag: String? = null

    fun a(tag: String) {
        this.tag = tag
        synchronized(pending) {
            if (reportedOnce) reported.add(this) else pending.add(this)
        }
    }

    companion object {
        /** The common parameters sent with every event; null until the SDK has collected them. */
        @JvmField
        var a_5: JSONObject? = null

        /** The OAID, when the device has one. */
        @JvmField
        var c_3: String? = null

        /** When device-info collection started. */
        @JvmField
        var d = 0L

        /** When the device ids were ready; -1 until then. */
        @JvmField
        var b_2 = -1L

        /** Events sent and not yet reported. */
        @JvmField
        val pending = ArrayList<b>()

        /** Events reported, in order. */
        @JvmField
        val reported = ArrayList<b>()

        @JvmField
        var reportedOnce = false
    }
}
