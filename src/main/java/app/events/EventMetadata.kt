package app.events

/**
 * Metadata collected with an event
 *
 * @property sessionId Identifier for a session
 * @property timestamp The time at which the event was created
 * @property additionalCustomKeys Application provided custom keys that applied to the event
 */
data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *>
)
