// Alias: Ktor's HttpClientConfig under its minified name; a is install with a plain block, g is expectSuccess.
package i4

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpClientPlugin

typealias e = HttpClientConfig<*>

fun <B : Any, F : Any> HttpClientConfig<*>.a(plugin: HttpClientPlugin<B, F>, block: (Any?) -> Any?) {
    install(plugin) { block(this) }
}

var HttpClientConfig<*>.g: Boolean
    get() = expectSuccess
    set(value) {
        expectSuccess = value
    }
