// Stand-in for Ktor BodyProgress's after-render handler (R8 name c); with no upload listener set, the content is left as it is.
package o4

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.Continuation

class c(val arity: Int, completion: Continuation<*>?) : suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent? {
    override suspend fun invoke(request: HttpRequestBuilder, content: OutgoingContent): OutgoingContent? = null
}
