// Stand-in for Firebase Sessions' event JSON encoder (internal there).
package sessions

import org.json.JSONObject

object SessionEventCodec {
    @JvmField
    val ENCODER = Encoder()

    class Encoder {
        fun encode(record: SessionEventRecord): String =
            JSONObject().put("event_type", record.eventType.name).put("session_id", record.sessionId).toString()
    }
}
