// Stand-in: Ktor's HttpClient(block) under the name the first commit uses.
package http

import io.ktor.client.HttpClient

object HttpClientFactory {
    fun create(block: (Any?) -> Any?): HttpClient = HttpClient { block(this) }
}
