// Stand-in for the attribution SDK's event reporter (a.a.b.a.b.d): reports the pending events.
package a.a.b.a.b

import a.a.b.a.b.b as Event

class d {

    fun a() {
        synchronized(Event.pending) {
            Event.reported.addAll(Event.pending)
            Event.pending.clear()
            Event.reportedOnce = true
        }
    }

    companion object {
        @JvmField
        val b = d()
    }
}
