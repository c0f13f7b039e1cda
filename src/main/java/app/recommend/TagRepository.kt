package app.recommend

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.client.plugins.ResponseException
import io.ktor.serialization.JsonConvertException
import app.error.ApiFailure
import app.error.NetworkError
import app.error.ParseError
import app.error.UnknownError
import wallpaper.model.ApiError
import wallpaper.model.Tag
import java.io.IOException

/**
 * Every fetch returns a Result instead of throwing; callers see failures only as the types chosen
 * in toFailure.
 */
class TagRepository(
    val client: HttpClient, // ktor client instance
) {


    // ── Fetch popular tags ───────────────────────────────────────────────────
    suspend fun fetchPopularTags(): Result<List<Tag>> = runCatching {
        val response = client.get("tags/popular")
        response.body<List<Tag>>()
    }.toFailure()


    // ── Shuffle tags ─────────────────────────────────────────────────────────
    suspend fun fetchShuffleTags(): Result<List<Tag>> = runCatching {
        val response = client.get("tags/shuffle")
        response.body<List<Tag>>()
    }.toFailure()

    // ── Fetch tag by id ──────────────────────────────────────────────────────
    suspend fun fetchTag(id: String): Result<Tag> = runCatching {
        val response = client.get("tags/$id")
        response.body<Tag>()
    }.toFailure()


    // ── Error handling ───────────────────────────────────────────────────────
    // Successful results pass through; failures are mapped to the app's error types.
    private suspend fun <T> Result<T>.toFailure(): Result<T> {
        // A success is returned as is; only a failure gets remapped.
        val error = exceptionOrNull() ?: return this
        return Result.failure(
            when (error) {
                is ResponseException -> {
                    try {
                        // If the error body decodes as ApiError, its msg becomes the ApiFailure
                        // message.
                        val err = error.response.body<ApiError>()
                        ApiFailure(err.msg)
                    } catch (parseEx: JsonConvertException) {
                        // When that decoding throws JsonConvertException, the raw body text goes into the
                        // ParseError so the server's reply is still visible.
                        val body = error.response.bodyAsText()
                        ParseError("Failed to parse error: $parseEx\nRaw body: $body")
                    }
                }

                is IOException -> NetworkError(error.toString())
                is JsonConvertException -> ParseError(error.toString())
                else -> UnknownError(error.toString())
            }
        )
    }
}
