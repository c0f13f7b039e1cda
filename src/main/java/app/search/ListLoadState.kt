package app.search

import androidx.compose.foundation.lazy.LazyListState
import wallpaper.model.Wallpaper

/**
 * The check for loading more: true once there are [items] and the list's last row is on screen.
 */
fun LazyListState.ListLoadState(items: List<Wallpaper>): () -> Boolean = {
    val layoutInfo = layoutInfo
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    items.isNotEmpty() && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
}
