// Stand-in for an R8-merged holder of Ktor's client pipeline phases; each member is the phase it
// stands for.
package w4

import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.pipeline.PipelinePhase

object a_2 {
    /** HttpReceivePipeline.After. */
    @JvmField
    val i: PipelinePhase = HttpReceivePipeline.After

    /** HttpResponsePipeline.Parse. */
    @JvmField
    val k: PipelinePhase = HttpResponsePipeline.Parse
}
