/*
 * Fetches topics over HTTP with a Ktor client and returns each outcome as a Kotlin Result instead
 * of throwing. Each method sends a GET, decodes the body into a model type, and on failure sorts
 * the caught Throwable into the app's error types: ResponseException becomes ApiFailure carrying
 * the server's message, IOException becomes NetworkError, JsonConvertException becomes ParseError,
 * and anything else becomes UnknownError.
 */
package app.recommend

import app.error.ApiFailure
import app.error.NetworkError
import app.error.ParseError
import app.error.UnknownError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import wallpaper.model.ApiError
import wallpaper.model.Topic
import wallpaper.model.TopicList

class TopicRepository(
    val client: HttpClient
) {
    /**
     * Requests one topic by id. For example, id "abc" gives the path topics/abc, and the body is
     * decoded as Topic.
     */
    suspend fun fetchTopic(topicId: String): Result<Topic> {
        return try {
            val response = client.get("topics/$topicId")
            Result.success(response.body<Topic>())
        } catch (e: Throwable) {
            // ResponseException is matched before the other cases because its error body gets its
            // own decode attempt.
            when (e) {
                is ResponseException -> try {
                    // Only the msg field of the decoded ApiError is passed on. If the error body
                    // does not decode as ApiError, the inner catch reports a ParseError instead.
                    Result.failure(ApiFailure(e.response.body<ApiError>().msg))
                } catch (parseError: JsonConvertException) {
                    // The raw body is read as UTF-8 text so the ParseError holds both the decoding
                    // failure and what the server actually sent.
                    val rawBody = e.response.bodyAsText(
                        Charsets.UTF_8
                    )
                    Result.failure(
                        ParseError(
                            "Failed to parse error: $parseError\nRaw body: $rawBody"
                        )
                    )
                }

                is IOException -> Result.failure(
                    NetworkError(
                        e.toString()
                    )
                )

                is JsonConvertException -> Result.failure(
                    ParseError(
                        e.toString()
                    )
                )

                else -> Result.failure(
                    UnknownError(
                        e.toString()
                    )
                )
            }
        }
    }
    /**
     * Requests one page of topics, sending date, page and size as query parameters, for example
     * page=2&size=20. None of these values is checked here.
     */
    suspend fun fetchTopicList(date: String, page: Int, size: Int): Result<TopicList> {
        return try {
            val response = client.get("topics") {
                parameter("date", date)
                parameter("page", page)
                parameter("size", size)
            }
            Result.success(response.body<TopicList>())
        } catch (e: Throwable) {
            // This mapping matches fetchTopic case for case, so a change to one method usually
            // belongs in both.
            when (e) {
                is ResponseException -> try {
                    Result.failure(ApiFailure(e.response.body<ApiError>().msg))
                } catch (parseError: JsonConvertException) {
                    val rawBody = e.response.bodyAsText(Charsets.UTF_8)
                    Result.failure(
                        ParseError(
                            "Failed to parse error: $parseError\nRaw body: $rawBody"
                        )
                    )
                }

                is IOException -> Result.failure(
                    NetworkError(
                        e.toString()
                    )
                )

                is JsonConvertException -> Result.failure(
                    ParseError(
                        e.toString()
                    )
                )

                else -> Result.failure(
                    UnknownError(
                        e.toString()
                    )
                )
            }
        }
    }
}
