package recommend.detail

import wallpaper.model.RecommendType

/**
 * The section types the recommend feed draws.
 */
object Constants {
    object Recommend {
        val TYPE_WALLPAPER = RecommendType.Wallpaper
        val TYPE_TOPIC = RecommendType.Topics
    }
}
