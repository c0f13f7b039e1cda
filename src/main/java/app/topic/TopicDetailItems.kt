package app.topic

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ItemContent
import recommend.detail.IsListScrolledPastStart
import recommend.detail.ItemsContent

/**
 * The topic detail's rows: the topic's header (while there is a topic), then the wallpapers of
 * [feedItems] two to a row, keyed by row number, and a spinner while the next page loads.
 * [wallpapersState] holds the same wallpapers as [feedItems].
 */
fun LazyListScope.topicDetailItems(
    feedItems: ArrayList<*>,
    topicState: State<*>,
    wallpapersState: State<*>,
    loadingState: State<*>,
    activity: Activity,
) {
    if (topicState.value != null) {
        item(key = "topic") { ItemContent(topicState, 2)(this) }
    }
    val rows = feedItems.chunked(2)
    items(rows.size, key = { it }) { index ->
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp)) {
            ItemsContent(rows, activity, 0)(index)
        }
    }
    if (loadingState.value == true) {
        item {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * True once the first row has scrolled off the top.
 */
fun LazyListState.isListScrolledPastStart(): Boolean = IsListScrolledPastStart(this, 2).invoke() as Boolean

/**
 * The elements of [list] on screen, for a list laid out by topicDetailItems: each visible row
 * (keyed by its number) stands for two elements.
 */
fun LazyListState.visibleItemsOf(list: List<*>): List<*> =
    layoutInfo.visibleItemsInfo.mapNotNull { it.key as? Int }.flatMap { row -> list.drop(row * 2).take(2) }
