// Stand-in: Ktor's HttpRequestBuilder.url(String) under the name the first commit uses.
package request

import io.ktor.client.request.url

object RequestUrls {
    fun url(builder: RequestBuilder, urlString: String) = builder.builder.url(urlString)
}
