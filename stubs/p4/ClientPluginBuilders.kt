// Alias: Ktor's ClientPluginBuilder.on under its minified member name a.
package p4

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder

fun <H> ClientPluginBuilder<*>.a(hook: ClientHook<H>, handler: H) {
    on(hook, handler)
}
