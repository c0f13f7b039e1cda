// Stand-in for an R8-merged helper class filed under Ktor's package; each member hands on to the
// library call it replaced.
package io.ktor.utils.io

import kotlinx.io.Buffer

object M_2 {
    /** Copies at most limit bytes of the channel into the buffer, and returns how many. */
    @JvmStatic
    suspend fun f(channel: ByteReadChannel, sink: Buffer, limit: Long): Long = sink.transferFrom(channel.readRemaining(limit))
}
