/*
 * Holds one recommendation entry with its topics and wallpapers. It travels through
 * kotlinx.serialization via RecommendSerializer and the bitmask constructor, and across Android
 * Parcels via writeToParcel and CREATOR. The companion's serializers array is indexed by serial
 * element index and is shared with RecommendSerializer, which reads slots 7 and 8.
 */
package wallpaper.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import parcel.ModelCreator
import serializers.SerializerProvider
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@StabilityInferred(parameters = 0)
@Serializable(with = RecommendSerializer::class)
data class Recommend(
    val id: String,
    val name: String,
    val desc: String,
    val style: String,
    val type: RecommendType,
    val updatedAt: LocalDateTime? = null,
    val sortIndex: Int = -1,
    val topics: List<Topic> = emptyList(),
    val wallpapers: List<Wallpaper> = emptyList(),
) : Parcelable {
    // Used by the serializer: each bit of `seen` marks a field that was present in the input,
    // absent fields take their defaults; type (bit 16) is required.
    constructor(
        seen: Int,
        id: String?,
        name: String?,
        desc: String?,
        style: String?,
        type: RecommendType?,
        updatedAt: LocalDateTime?,
        sortIndex: Int,
        topics: List<Topic>?,
        wallpapers: List<Wallpaper>?,
    ) : this(
        if (16 != seen and 16) {
            // Reached when bit 16 is clear. For example, seen = 15 (id, name, desc and style
            // present) gives 15 and 16 = 0, which differs from 16.
            R5.i0_2.j(RecommendSerializer.descriptor, seen, 16)
        } else if (seen and 1 == 0) {
            ""
        } else {
            // A set bit 1 means the serializer stored a decoded string, so id is non-null here.
            id!!
        },
        if (seen and 2 == 0) "" else name!!,
        if (seen and 4 == 0) "" else desc!!,
        if (seen and 8 == 0) "" else style!!,
        type!!,
        if (seen and 32 == 0) null else updatedAt,
        if (seen and 64 == 0) -1 else sortIndex,
        if (seen and 128 == 0) emptyList() else topics!!,
        if (seen and 256 == 0) emptyList() else wallpapers!!,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommend> = ModelCreator(25)

        // Lazily created child serializers; only the topics and wallpapers lists need one.
        @JvmField
        val serializers: Array<Lazy<*>?> = run {
            // With PUBLICATION, concurrent first accesses may each run the initializer, but only
            // the first value produced is kept and returned to every caller.
            val mode = LazyThreadSafetyMode.PUBLICATION

            arrayOf(
                null, // id
                null, // name
                null, // desc
                null, // style
                null, // type
                null, // updatedAt
                null, // sortIndex
                lazy(mode, SerializerProvider(3)), // topics
                lazy(mode, SerializerProvider(4)) // wallpapers
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order, with each list preceded by its size so the reader knows how
     * many items follow. Reading must use the same order and layout; type is written as its name
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(style)
        dest.writeString(type.name)
        dest.writeSerializable(updatedAt)
        dest.writeInt(sortIndex)
        dest.writeInt(topics.size)
        topics.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(wallpapers.size)
        wallpapers.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
