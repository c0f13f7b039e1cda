// Aliases: Ktor's HttpClient pipelines under their minified names (e_3 the request pipeline, f the response pipeline) and Pipeline.intercept (g).
package i4

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineInterceptor
import io.ktor.util.pipeline.PipelinePhase

val HttpClient.e_3: HttpRequestPipeline
    get() = requestPipeline

val HttpClient.f: HttpResponsePipeline
    get() = responsePipeline

fun <S : Any, C : Any> Pipeline<S, C>.g(phase: PipelinePhase, block: PipelineInterceptor<S, C>) {
    intercept(phase, block)
}
