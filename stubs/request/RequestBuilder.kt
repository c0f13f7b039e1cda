// Stand-in: a readable name the first commit gives to Ktor's HttpRequestBuilder; it hands each
// call on to the real builder.
package request

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class RequestBuilder {
    val builder = HttpRequestBuilder()

    fun setMethod(method: HttpMethod) {
        builder.method = method
    }
}
