// Stand-in: Ktor's HttpRequestBuilder.parameter(key, value) under the name the first commit uses.
package params

import io.ktor.client.request.parameter
import request.RequestBuilder

object JsonFactory {
    fun addParameter(builder: RequestBuilder, key: String, value: Any?) = builder.builder.parameter(key, value)
}
