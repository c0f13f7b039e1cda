// Stand-in for Ktor's default-transformer interceptors (R8-merged as i4.b, picked by kind); the served library installs its own on every client, so these pass the subject on unchanged.
package i4

import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

class b(val arity: Int, val kind: Int, completion: Continuation<*>?) : suspend (PipelineContext<*, *>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any) {}
}
