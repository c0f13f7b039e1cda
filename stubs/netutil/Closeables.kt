// Stand-in for OkHttp's internal closeQuietly(Socket).
package netutil

import java.net.Socket

object Closeables {
    @JvmStatic
    fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: Exception) {
        }
    }
}
