// Stand-in: Ktor's HttpStatement under the name the first commit uses.
package statement

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import request.RequestBuilder

class FeedbackRecord(private val requestBuilder: RequestBuilder, private val httpClient: HttpClient) {
    suspend fun execute(): HttpResponse = HttpStatement(requestBuilder.builder, httpClient).execute()
}
