// Stand-in for an unidentified library's event sink.
package app.core

import app.event.Event

interface EventSink {
    fun send(event: Event)
}
