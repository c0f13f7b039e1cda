// Stand-in for OkHttp's Http2Connection, whose writer and failure handling OkHttp keeps internal:
// w sends pings, c fails the connection.
package c6

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Writer
import java.io.IOException

class p_2(writer: Http2Writer) {
    @JvmField
    val w = Writer(writer)

    /** Whether, and why, the connection failed. */
    var failure: IOException? = null
        private set

    /** Fails the connection: tells the peer with connectionCode, and closes the writer. */
    fun c(connectionCode: ErrorCode, @Suppress("UNUSED_PARAMETER") streamCode: ErrorCode, cause: IOException?) {
        failure = cause ?: IOException(connectionCode.name)
        try {
            w.writer.goAway(0, connectionCode, ByteArray(0))
        } catch (ignored: IOException) {
        }
        w.writer.close()
    }

    class Writer(internal val writer: Http2Writer) {
        /** Sends a ping with the two payloads. */
        fun n(payload1: Int, payload2: Int, ack: Boolean) = writer.ping(ack, payload1, payload2)
    }
}
