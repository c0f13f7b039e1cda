package app.topic

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the animation to the first item ends or is cancelled.
 */
suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}

/**
 * LaunchLoadAction's kind 2 block: the topic detail's scroll to the top. The continuation is the
 * compiled lambda's and is not used.
 */
class ScrollToTopContinuation(
    private val listState: LazyListState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollToTop(listState)
    }
}
