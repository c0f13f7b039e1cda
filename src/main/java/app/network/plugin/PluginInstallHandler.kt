/*
 * Shows each received response to an observer unless the filter rejects its call, then forwards
 * the response down the pipeline. An unsaved body can be read only once, so it is split in two:
 * one copy goes to the observer in a coroutine launched on the plugin's client, and the other is
 * forwarded at once. A saved response goes to the observer inline and is then forwarded unchanged.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package app.network.plugin

import io.ktor.utils.io.discard
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.ktor.client.plugins.isSaved
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.slf4j.MDCContext
import io.ktor.util.split
import r4.k
import io.ktor.client.plugins.observer.wrapWithContent
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class PluginInstallHandler(
    private val shouldIntercept: ((Any) -> Boolean)?,
    private val plugin: ClientPluginBuilder<*>,
    private val block: suspend (HttpResponse) -> Unit,
) {

    suspend operator fun invoke(config: PluginConfig, call: HttpResponse) {
        // A null filter lets every call through; only an explicit false skips the observer, and
        // then proceedWith is not called.
        if (shouldIntercept?.invoke(call.call) == false) {
            return
        }
        val pipeline = coroutineContext[MDCContext] ?: EmptyCoroutineContext
        if (!call.isSaved) {
            // One copy of the body goes on down the pipeline, the other to the handler
            val (originRequest, responseContent) = call.rawContent.split(
                call
            )
            val observableCall = call.call.wrapWithContent(
                k(responseContent, 1)
            ).response
            val observableResponse = call.call.wrapWithContent(
                k(originRequest, 1)
            ).response
            // The handler runs on plugin.client, so forwarding does not wait for it, and its errors are
            // swallowed.
            plugin.client.launch(pipeline) {
                runCatching { block(observableResponse) }
                // Reads whatever the observer left unread from its copy.
                runCatching { observableResponse.rawContent.discard(Long.MAX_VALUE) }
            }
            config.context.proceedWith(observableCall)
        } else {
            // Here the observer runs before forwarding, so the pipeline waits for it.
            withContext(pipeline) {
                runCatching { block(call) }
            }
            config.context.proceedWith(call)
        }
    }
}
