// Stand-in for the attribution SDK's device-id fetch (a.a.b.a.b.a_2): no OAID on this host; marks the ids ready.
package a.a.b.a.b

import android.content.Context

class a_2(val context: Context) : Runnable {
    override fun run() {
        b.b_2 = System.currentTimeMillis()
    }
}
