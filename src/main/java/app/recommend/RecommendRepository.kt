/*
 * Fetches one recommendation by id, or the whole recommendation list, through the given
 * HttpClient, and returns the outcome as a Result instead of throwing. Both methods map failures
 * the same way. An error response becomes ApiFailure carrying the server's message, or ParseError
 * with the raw body when that message cannot be decoded. I/O problems become NetworkError, decode
 * problems become ParseError, and anything else becomes UnknownError.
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
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import wallpaper.model.ApiError
import wallpaper.model.Recommend
import wallpaper.model.RecommendList

/**
 * 推荐相关接口访问类
 * @property client HttpClient
 */
class RecommendRepository(private val client: HttpClient) {
    /**
     * 获取推荐资料
     * @param id id
     * @return Result<Recommend>
     */
    suspend fun fetchRecommend(id: String): Result<Recommend> {
        // A Throwable from either the request or the body decoding reaches the catch below, so
        // these failures arrive at the caller as Result.failure.
        return try {
            // The id is placed in the path as given, so id "42" requests recommends/42.
            val response = client.get("recommends/$id")
            Result.success(response.body<Recommend>())
        } catch (e: Throwable) {
            Result.failure(
                when (e) {
                    is ResponseException -> {
                        // The branches of this when are tried in order, and the first type that
                        // matches picks the error class.
                        val httpResponse = e.response
                        // The error body is expected to be ApiError. If it does not decode, the
                        // raw text goes into ParseError instead.
                        try {
                            // 尝试解析错误响应体
                            val apiError = httpResponse.body<ApiError>()
                            ApiFailure(apiError.msg)
                        } catch (parseEx: JsonConvertException) {
                            // The body is read again as plain text so the raw reply can go into
                            // the message. An exception other than JsonConvertException raised
                            // inside this nested block is not caught here.
                            val rawBody = httpResponse.bodyAsText()
                            ParseError("Failed to parse error: $parseEx\nRaw body: $rawBody")
                        }
                    }
                    is IOException -> NetworkError(e.toString())
                    is JsonConvertException -> ParseError(e.toString())
                    else -> UnknownError(e.toString())
                }
            )
        }
    }

    /**
     * 获取推荐列表
     * @return Result<RecommendList>
     */
    suspend fun fetchRecommendList(): Result<RecommendList> {
        // Same mapping as fetchRecommend; only the path and the decoded type differ.
        return try {
            val response = client.get("recommends")
            Result.success(response.body<RecommendList>())
        } catch (e: Throwable) {
            Result.failure(
                when (e) {
                    is ResponseException -> {
                        val httpResponse = e.response
                        try {
                            // 尝试解析错误响应体
                            val apiError = httpResponse.body<ApiError>()
                            ApiFailure(apiError.msg)
                        } catch (parseEx: JsonConvertException) {
                            val rawBody = httpResponse.bodyAsText()
                            ParseError("Failed to parse error: $parseEx\nRaw body: $rawBody")
                        }
                    }
                    is IOException -> NetworkError(e.toString())
                    is JsonConvertException -> ParseError(e.toString())
                    else -> UnknownError(e.toString())
                }
            )
        }
    }
}
