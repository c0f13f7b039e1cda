package app.topic

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchLoadAction's kind 3 block: the topics tab's scroll back to the newest topics. The
 * continuation is the compiled lambda's and is not used.
 */
class LoadTagGridCoroutine(
    private val listState: LazyListState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
