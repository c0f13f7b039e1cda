/*
 * Holds a dated topic as decoded from JSON and lets it travel in a Parcel; writeToParcel emits the
 * fields in a fixed order that the CREATOR's reader must follow.
 */
package wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import parcel.ModelCreator

/**
 * A dated topic: a titled set of wallpapers with its tags.
 */
@Serializable
data class Topic(
    val id: String = "",
    val name: String = "",
    val desc: String = "",
    val date: LocalDate? = null,
    @JvmField val wallpapers: List<Wallpaper> = emptyList(),
    val tags: List<RecommendTag> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = ModelCreator(27)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        // Null stays null; a date goes as its ISO text, e.g. 2024-05-01.
        dest.writeString(date?.toString())
        // Each list goes size first, then its items inline.
        dest.writeInt(wallpapers.size)
        wallpapers.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tags.size)
        tags.forEach { it.writeToParcel(dest, flags) }
    }
}
