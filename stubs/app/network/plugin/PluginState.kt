// Stand-in for Ktor's ResponseObserverConfig, whose response handler the library keeps internal.
package app.network.plugin

import io.ktor.client.statement.HttpResponse

class PluginState {
    var handler: suspend (HttpResponse) -> Unit = {}
}
