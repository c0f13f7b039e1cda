/*
 * Describes a single wallpaper image with its counts and tags. It is built from serialized data
 * through the bitmask constructor and written to Android Parcels by writeToParcel.
 */
package wallpaper.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import parcel.ModelCreator
import serializers.SerializerProvider
import kotlinx.serialization.Serializable

/**
 * The bits are id 1, imageUrl 2, createdAt 4, downloadCount 8, favoriteCount 16 and tags 32. For
 * example, seen = 3 keeps id and imageUrl and gives createdAt "", both counts 0 and no tags.
 */
@StabilityInferred(parameters = 0)
@Serializable(with = WallpaperSerializer::class)
data class Wallpaper(
    val id: String = "",
    val imageUrl: String,
    val createdAt: String = "",
    val downloadCount: Int = 0,
    val favoriteCount: Int = 0,
    val tags: List<RecommendTag> = emptyList(),
) : Parcelable {
    // Used by the serializer: each bit of `seen` marks a field that was present in the input,
    // absent fields take their defaults; imageUrl (bit 2) is required.
    constructor(
        seen: Int,
        id: String?,
        imageUrl: String?,
        createdAt: String?,
        downloadCount: Int,
        favoriteCount: Int,
        tags: List<RecommendTag>?,
    ) : this(
        if (2 != seen and 2) {
            // Reached when bit 2 is clear. For example, seen = 5 (id and createdAt only) gives 5
            // and 2 = 0.
            R5.i0_2.j(WallpaperSerializer.descriptor, seen, 2)
        } else if (seen and 1 == 0) {
            ""
        } else {
            id!!
        },
        imageUrl!!,
        if (seen and 4 == 0) "" else createdAt!!,
        if (seen and 8 == 0) 0 else downloadCount,
        if (seen and 16 == 0) 0 else favoriteCount,
        if (seen and 32 == 0) emptyList() else tags!!,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = ModelCreator(28)

        // Lazily created child serializers; only the tags list needs one.
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(9)),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go in declaration order, and tags are preceded by their count so the reader knows how
     * many follow. Each tag writes itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(createdAt)
        dest.writeInt(downloadCount)
        dest.writeInt(favoriteCount)
        dest.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
