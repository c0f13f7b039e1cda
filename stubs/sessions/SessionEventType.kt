// Stand-in for Firebase Sessions' event type (internal there).
package sessions

enum class SessionEventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START,
}
