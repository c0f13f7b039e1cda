// Stand-in for an unidentified library's event dispatcher (keeps the events it is sent).
package app.event

class EventDispatcher {
    @JvmField
    val sent = ArrayList<Event>()

    fun send(event: Event) {
        sent.add(event)
    }
}
