package wallpaper.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import parcel.ModelCreator

/**
 * A tag, as listed by tags/popular and tags/shuffle and attached to wallpapers and topics.
 */
@Serializable
data class RecommendTag(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val imageUrl: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendTag> = ModelCreator(26)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(imageUrl)
    }
}

/** TagRepository's name for the same model. */
typealias Tag = RecommendTag
