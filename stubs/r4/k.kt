// Stand-in for an R8-merged class of Ktor's lambdas; kind 1 hands back the body channel it holds.
package r4

import io.ktor.utils.io.ByteReadChannel

class k(private val content: ByteReadChannel, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> ByteReadChannel {
    override fun invoke(): ByteReadChannel = content
}
