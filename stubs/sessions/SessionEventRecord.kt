// Stand-in for Firebase Sessions' session event (internal there): its type and session.
package sessions

class SessionEventRecord(val eventType: SessionEventType, val sessionId: String)
