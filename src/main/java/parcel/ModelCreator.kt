/*
 * Rebuilds the wallpaper models from a Parcel, choosing the model by the kind set at construction:
 * 25 Recommend, 26 RecommendTag, 27 Topic, and any other value Wallpaper. Nested lists are read as
 * a count followed by that many items, each through the child model's CREATOR. A Recommend read
 * therefore recurses into Topic and Wallpaper reads. newArray uses the same kind mapping, so the
 * arrays it makes match the created type.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.LocalDateTime
import wallpaper.model.Recommend
import wallpaper.model.RecommendTag
import wallpaper.model.RecommendType
import wallpaper.model.Topic
import wallpaper.model.Wallpaper

/**
 * The models' Parcelable creators, picked by kind; each reads in the order its model's
 * writeToParcel writes.
 */
class ModelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // A !! throws when the parcel holds null at that position, and valueOf throws on a name
        // RecommendType lacks; only updatedAt may come back null.
        25 -> Recommend(
            id = source.readString()!!,
            name = source.readString()!!,
            desc = source.readString()!!,
            style = source.readString()!!,
            type = RecommendType.valueOf(source.readString()!!),
            updatedAt = source.readSerializable() as LocalDateTime?,
            sortIndex = source.readInt(),
            topics = readList(source, Topic.CREATOR),
            wallpapers = readList(source, Wallpaper.CREATOR),
        )
        26 -> RecommendTag(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
        27 -> Topic(
            id = source.readString()!!,
            name = source.readString()!!,
            desc = source.readString()!!,
            date = source.readString()?.let { kotlinx.datetime.LocalDate.parse(it) },
            wallpapers = readList(source, Wallpaper.CREATOR),
            tags = readList(source, RecommendTag.CREATOR),
        )
        else -> Wallpaper(
            id = source.readString()!!,
            imageUrl = source.readString()!!,
            createdAt = source.readString()!!,
            downloadCount = source.readInt(),
            favoriteCount = source.readInt(),
            tags = readList(source, RecommendTag.CREATOR),
        )
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        25 -> arrayOfNulls<Recommend>(size)
        26 -> arrayOfNulls<RecommendTag>(size)
        27 -> arrayOfNulls<Topic>(size)
        else -> arrayOfNulls<Wallpaper>(size)
    } as Array<T?>

    /**
     * Reads the count first. With 3 it calls the creator three times in a row, and with 0 it
     * returns an empty list.
     */
    private fun <E> readList(source: Parcel, creator: Parcelable.Creator<E>): List<E> =
        List(source.readInt()) { creator.createFromParcel(source) }
}
