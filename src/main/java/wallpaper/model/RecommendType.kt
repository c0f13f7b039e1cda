package wallpaper.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The kind of a Recommend section: a block of wallpapers, a block of topics, or an ad slot.
 */
@Serializable
enum class RecommendType {
    Wallpaper,
    Topics,
    Ad,
}

/** The serializer RecommendSerializer uses for Recommend.type. */
object AdHolder : KSerializer<RecommendType> by RecommendType.serializer()
