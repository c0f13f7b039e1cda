/*
 * Builds LazyColumn rows for recommend entries, topics and topic items as LazyListScope
 * extensions, so callers can chain them inside one list block. Each function turns one list into
 * one row per element via items, and the State-based variants read the current value while the
 * list's content is built.
 */
package recommend.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.topic.TopicItemView
import wallpaper.model.Recommend
import wallpaper.model.RecommendType
import wallpaper.model.Topic

/** Topics centered in a box with a small gap below each one. */
fun LazyListScope.recommendTopicItems(topics: List<Topic>) {
    items(topics) { topic ->
        Box(modifier = Modifier.padding(bottom = 6.dp), contentAlignment = Alignment.Center) {
            RecommendTopicItemView(topic)
        }
    }
}

/**
 * Reads the list once when the content block runs and picks a composable per entry type.
 */
fun LazyListScope.recommendItems(state: State<List<Recommend>>) {
    val recommends = state.value
    items(recommends) { recommend ->
        when (recommend.type) {
            RecommendType.Wallpaper -> RecommendWallpaperView(recommend)
            RecommendType.Topics -> RecommendTopicsView(recommend)
            // Ad entries get an empty Box here and draw nothing in the list.
            RecommendType.Ad -> Box(modifier = Modifier) {}
        }
    }
}

fun LazyListScope.topicItems(state: State<List<Topic>>) {
    val topics = state.value
    items(topics) { topic ->
        TopicItemView(topic)
    }
}
