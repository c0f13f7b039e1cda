// Stand-in for an R8-merged helper class; each member hands on to the library call it replaced.
package S4

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.utils.io.ByteReadChannel

object q_2 {
    /** Ktor's HttpClientCall.wrapWithContent(block): the call again, reading its body from block. */
    @JvmStatic
    fun M(call: HttpClientCall, block: () -> ByteReadChannel): HttpClientCall = call.wrapWithContent(block)

    /** listOf(element). */
    @JvmStatic
    fun <T> a(element: T): List<T> = listOf(element)
}
