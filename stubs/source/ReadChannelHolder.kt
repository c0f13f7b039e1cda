// Stand-in for a holder of a Ktor body channel (internal to the library that uses it): closing it
// cancels the channel.
package source

import io.ktor.utils.io.ByteReadChannel
import java.io.Closeable

class ReadChannelHolder(val channel: ByteReadChannel) : Closeable {
    override fun close() {
        channel.cancel(null)
    }
}
