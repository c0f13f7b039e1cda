// Stand-in for Ktor BodyProgress's after-receive handler (R8 name d); with no download listener set, the response is left as it is.
package o4

import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

class d(val arity: Int, completion: Continuation<*>?) : suspend (HttpResponse) -> HttpResponse? {
    override suspend fun invoke(response: HttpResponse): HttpResponse? = null
}
