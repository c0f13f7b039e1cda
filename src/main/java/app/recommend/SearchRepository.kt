/*
 * Runs a keyword search through the given HttpClient and returns one page of results as a Result.
 * Request and decode failures become ApiFailure, ParseError, NetworkError or UnknownError instead
 * of being thrown, using the same mapping as the recommendation requests.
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
import wallpaper.model.SearchList

/**
 * 搜索相关接口访问类
 * @property client HttpClient
 */
class SearchRepository(private val client: HttpClient) {
    /**
     * 搜索接口
     * @param keyword 关键字
     * @param seed 随机种子
     * @param page 页码
     * @param size 页面大小
     * @return Result<SearchList>
     */
    suspend fun search(
        keyword: String,
        seed: Int,
        page: Int,
        size: Int
    ): Result<SearchList> {
        return try {
            // Each argument becomes a query parameter. For example, keyword "sea", seed 7, page 1
            // and size 20 request search?keyword=sea&seed=7&page=1&size=20, and the keyword is
            // URL-encoded.
            val response = client.get("search") {
                parameter("keyword", keyword)
                parameter("seed", seed.toString())
                parameter("page", page.toString())
                parameter("size", size.toString())
            }
            Result.success(response.body<SearchList>())
        } catch (e: Throwable) {
            // An error response with a decodable ApiError yields its msg. If that body does not
            // decode, the text of the decode exception is kept together with the raw body.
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
