package app.network.plugin

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

/**
 * PluginInstallHandler forwards each call through context.proceedWith.
 */
class PluginConfig(val context: PipelineContext<HttpResponse, Unit>) {

}
