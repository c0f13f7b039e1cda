/*
 * Registers a suspend callback, which gets a PluginConfig receiver and the HttpResponse, as an
 * interceptor on a Ktor client's receive pipeline, so it runs in the After phase.
 */
package app.network.plugin

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse

object ClientPlugin : ClientHook<suspend PluginConfig.(HttpResponse) -> Unit> {
    /**
     * block is wrapped in o4.o0_2 and registered on client.receivePipeline under HttpReceivePipeline.After.
     */
    override fun install(
        client: HttpClient,
        block: suspend PluginConfig.(HttpResponse) -> Unit
    ) {
        client.receivePipeline.intercept(
            HttpReceivePipeline.After, o4.o0_2(block, null, 7)
        )
    }
}
