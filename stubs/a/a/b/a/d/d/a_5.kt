// Stand-in for the attribution SDK's click-info reader (a.a.b.a.d.d.a_5): this host has no ad click to read.
package a.a.b.a.d.d

import android.content.Context

object a_5 {

    fun a(context: Context): ClickInfo = ClickInfo(null, null, null, null)

    /** Click id [b], its source [e] and nature [c], and the channel [d]. */
    class ClickInfo(val b: String?, val e: Enum<*>?, val c: String?, val d: String?)
}
