package wallpaper.model

import androidx.compose.runtime.internal.StabilityInferred

import serializers.SerializerProvider
import kotlinx.serialization.Serializable

/**
 * Neither field is required, so an empty object decodes to an empty list with hasNextPage false.
 */
@StabilityInferred(parameters = 0)
@Serializable(with = WallpaperListSerializer::class)
data class WallpaperList(
    val wallpapers: List<Wallpaper> = emptyList(),
    val hasNextPage: Boolean = false,
) {
    // Used by the serializer: each bit of `seen` marks a field that was present in the input,
    // absent fields take their defaults.
    constructor(seen: Int, wallpapers: List<Wallpaper>?, hasNextPage: Boolean) : this(
        if (seen and 1 == 0) emptyList() else wallpapers!!,
        if (seen and 2 == 0) false else hasNextPage,
    )

    /**
     * Array positions mirror element indices; the serializer reads entry 0.
     */
    companion object {
        // Lazily created child serializers; only the wallpapers list needs one.
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(10)),
            null
        )
    }
}
