package wallpaper.model

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so every decoded ApiError needs errorCode and msg present.
 */
@StabilityInferred(parameters = 1)
@Serializable(with = ApiErrorSerializer::class)
data class ApiError(
    val errorCode: Int,
    val msg: String,
) {
    // Used by the serializer: both fields are required, so both bits of `seen` must be set.
    constructor(seen: Int, errorCode: Int, msg: String?) : this(
        if (3 != seen and 3) R5.i0_2.j(ApiErrorSerializer.descriptor, seen, 3) else errorCode,
        msg!!,
    )

    companion object
}
