package wallpaper.model

import kotlinx.serialization.Serializable

/** The body of GET recommends. */
@Serializable
data class RecommendList(val data: List<Recommend> = emptyList())

/** One page of GET topics. */
@Serializable
data class TopicList(val topics: List<Topic> = emptyList(), val hasNextPage: Boolean = false)

/** One page of GET search. */
@Serializable
data class SearchList(val wallpapers: List<Wallpaper> = emptyList(), val hasNextPage: Boolean = false)
