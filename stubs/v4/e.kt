// Alias: Ktor's HttpRequestPipeline phases under their minified name; j is Render.
package v4

import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.pipeline.PipelinePhase

object e {
    val j: PipelinePhase = HttpRequestPipeline.Render
}
