/*
 * Fetches pages of wallpapers from three GET endpoints through one HttpClient and returns each
 * outcome as a Result rather than throwing. Each method fills an HttpRequestBuilder with a
 * relative path and query parameters, then runs it through an HttpStatement bound to the client.
 * On success, the response body is decoded as WallpaperList. If the client raises a
 * ResponseException, its body is decoded as ApiError, and any other throwable is mapped to an
 * error type by class. The client is the only shared state, so the methods are independent and can
 * be called in any order.
 */
package app.recommend

import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.HttpStatement
import io.ktor.client.HttpClient
import java.io.IOException
import io.ktor.util.reflect.TypeInfo
import io.ktor.serialization.JsonConvertException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import app.error.ApiFailure
import app.error.NetworkError
import app.error.ParseError
import app.error.UnknownError
import wallpaper.model.ApiError
import wallpaper.model.WallpaperList
import io.ktor.http.HttpMethod
import kotlin.reflect.typeOf

class WallpaperRepository(@JvmField val httpClient: HttpClient) {
    /**
     * seed, page and size are sent as given with no range check, so zero or negative values reach
     * the server unchanged.
     */
    suspend fun fetchShuffled(
        seed: Int,
        page: Int,
        size: Int
    ): Result<WallpaperList> {
        return try {
            // The configured builder is wrapped in an HttpStatement tied to httpClient and
            // executed. The suspending execute call is where network failures surface, and also
            // any ResponseException the client raises for an error status.
            val response = HttpRequestBuilder().apply {
                url("wallpapers/shuffle")

                // Parameters are appended in this order. With seed=7, page=2 and size=20, the
                // query reads size=20&seed=7&page=2.
                parameter("size", size.toString())
                parameter("seed", seed.toString())
                parameter("page", page.toString())

                method = HttpMethod.Get
            }.let {
                HttpStatement(
                    builder = it,
                    client = httpClient
                )
            }.execute()

            // body returns an untyped value, so the cast is required. If decoding produces some
            // other type, the ClassCastException reaches the outer catch and becomes UnknownError,
            // because it is neither IOException nor JsonConvertException. A malformed success body
            // instead throws JsonConvertException and becomes ParseError.
            Result.success(
                response.call.body(
                    TypeInfo(
                        WallpaperList::class,
                        // the full type is optional and left out when it can't be resolved
                        try {
                            typeOf<WallpaperList>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as WallpaperList
            )

        } catch (exception: Throwable) {
            // A ResponseException still holds the server's response, so its body can be decoded to
            // recover the server's own error message.
            if (exception is ResponseException) {
                // Only JsonConvertException is caught while reading the error body. Any other
                // exception thrown here leaves this catch block and propagates out of
                // fetchShuffled instead of becoming a Result.
                try {
                    val apiError = exception
                        .response
                        .call
                        .body(
                            TypeInfo(
                                ApiError::class,
                                try {
                                    typeOf<ApiError>()
                                } catch (e: Throwable) {
                                    null
                                }
                            )
                        ) as ApiError

                    // Only apiError.msg is kept; the status code and any other ApiError content
                    // are not passed on to the caller.
                    Result.failure(ApiFailure(apiError.msg))
                } catch (e: JsonConvertException) {
                    // The raw body is read as UTF-8 text, so the message shows both the conversion
                    // error and the payload that failed to parse.
                    Result.failure(
                        ParseError(
                            "Failed to parse error: $e\nRaw body: ${
                                exception.response.bodyAsText(Charsets.UTF_8)
                            }"
                        )
                    )
                }
            } else {
                // Non-HTTP failures are mapped by type: IOException to NetworkError,
                // JsonConvertException to ParseError, and anything else to UnknownError. Each one
                // carries exception.toString().
                Result.failure(
                    when (exception) {
                        is IOException -> NetworkError(exception.toString())
                        is JsonConvertException -> ParseError(exception.toString())
                        else -> UnknownError(exception.toString())
                    }
                )
            }
        }
    }

    /**
     * Follows the same request and error flow as fetchShuffled, but calls the topic endpoint and
     * adds a topicId parameter.
     */
    suspend fun fetchRecommendedByTopic(
        topicId: String,
        seed: Int,
        page: Int,
        size: Int
    ): Result<WallpaperList> {
        return try {
            val response = HttpRequestBuilder().apply {
                url("wallpapers/recommend-by-topic")
                // topicId is sent unchanged as a string value, so an empty id is still included in
                // the query rather than left out.
                parameter("topicId" , topicId)
                parameter("size", size.toString())
                parameter("seed", seed.toString())
                parameter("page", page.toString())

                method = HttpMethod.Get
            }.let {
                HttpStatement(
                    builder = it,
                    client = httpClient
                )
            }.execute()

            // The decoding and cast here behave as in fetchShuffled: a wrong type ends as
            // UnknownError and malformed JSON ends as ParseError.
            Result.success(
                response.call.body(
                    TypeInfo(
                        WallpaperList::class,
                        try {
                            typeOf<WallpaperList>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as WallpaperList
            )

        } catch (exception: Throwable) {
            if (exception is ResponseException) {
                // As in fetchShuffled, only a JsonConvertException from reading the error body becomes
                // a Result. Other exceptions escape the function.
                try {
                    val apiError = exception
                        .response
                        .call
                        .body(
                            TypeInfo(
                                ApiError::class,
                                try {
                                    typeOf<ApiError>()
                                } catch (e: Throwable) {
                                    null
                                }
                            )
                        ) as ApiError

                    // An ApiFailure carries only the server message, so nothing in it shows that
                    // the topic endpoint was the one that failed.
                    Result.failure(ApiFailure(apiError.msg))
                } catch (e: JsonConvertException) {
                    Result.failure(
                        ParseError(
                            "Failed to parse error: $e\nRaw body: ${
                                exception.response.bodyAsText(Charsets.UTF_8)
                            }"
                        )
                    )
                }
            } else {
                Result.failure(
                    when (exception) {
                        is IOException -> NetworkError(exception.toString())
                        is JsonConvertException -> ParseError(exception.toString())
                        else -> UnknownError(exception.toString())
                    }
                )
            }
        }
    }

    /**
     * Follows the same flow again for the tag endpoint. tagId comes first in the query, ahead of
     * size, seed and page.
     */
    suspend fun fetchByTag(
        tagId: String,
        seed: Int,
        page: Int,
        size: Int
    ): Result<WallpaperList> {
        return try {
            val response = HttpRequestBuilder().apply {
                url("wallpapers/by-tag")
                // tagId is passed through without checks. With tagId=abc, seed=1, page=0 and
                // size=10, the query becomes tagId=abc&size=10&seed=1&page=0.
                parameter("tagId" , tagId)
                parameter("size", size.toString())
                parameter("seed", seed.toString())
                parameter("page", page.toString())

                method = HttpMethod.Get
            }.let {
                HttpStatement(
                    builder = it,
                    client = httpClient
                )
            }.execute()

            // A successful response yields Result.success wrapping the decoded list.
            Result.success(
                response.call.body(
                    TypeInfo(
                        WallpaperList::class,
                        try {
                            typeOf<WallpaperList>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as WallpaperList
            )

        } catch (exception: Throwable) {
            if (exception is ResponseException) {
                // As in fetchShuffled, only a JsonConvertException from reading the error body becomes
                // a Result. Other exceptions escape the function.
                try {
                    // The ApiError decode reads the error response's body, and the raw-text
                    // fallback below reads that same body again.
                    val apiError = exception
                        .response
                        .call
                        .body(
                            TypeInfo(
                                ApiError::class,
                                try {
                                    typeOf<ApiError>()
                                } catch (e: Throwable) {
                                    null
                                }
                            )
                        ) as ApiError

                    Result.failure(ApiFailure(apiError.msg))
                } catch (e: JsonConvertException) {
                    Result.failure(
                        ParseError(
                            "Failed to parse error: $e\nRaw body: ${
                                exception.response.bodyAsText(Charsets.UTF_8)
                            }"
                        )
                    )
                }
            } else {
                // The catch covers Throwable, so any exception from building or executing the
                // request, or from decoding the success body, reaches this mapping unless it is a
                // ResponseException.
                Result.failure(
                    when (exception) {
                        is IOException -> NetworkError(exception.toString())
                        is JsonConvertException -> ParseError(exception.toString())
                        else -> UnknownError(exception.toString())
                    }
                )
            }
        }
    }
}
