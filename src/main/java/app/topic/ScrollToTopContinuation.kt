package app.topic

import androidx.compose.foundation.lazy.LazyListState

/**
 * Suspends until the animation to the first item ends or is cancelled.
 */
suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
