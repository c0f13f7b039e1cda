// Stand-in for an R8-merged class of Ktor's suspend lambdas; kind 7 is the interceptor that the
// after-receive hook registers: it hands each response to the hook's handler.
package o4

import app.network.plugin.PluginConfig
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

class o0_2(
    private val block: suspend PluginConfig.(HttpResponse) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit {
    override suspend fun invoke(context: PipelineContext<HttpResponse, Unit>, response: HttpResponse) {
        block(PluginConfig(context), response)
    }
}
