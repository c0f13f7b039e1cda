// Alias: Ktor's HttpClient(block) factory under its minified name, taking the configuration block as a plain function.
package i4

import io.ktor.client.HttpClient

object g {
    @JvmStatic
    fun a(block: (Any?) -> Any?): HttpClient = HttpClient { block(this) }
}
