// Stand-in for Ktor's default response transformer that holds its client (R8 name p_2); the served library installs its own on every client, so this passes the response on unchanged.
package o4

import io.ktor.client.HttpClient
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

class p_2(val client: HttpClient, completion: Continuation<*>?) : suspend (PipelineContext<*, *>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any) {}
}
