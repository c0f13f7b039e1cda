package recommend.detail

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchLoadAction's kind 0 block: jumps the list back to its first item, as the feed's
 * back-to-top button does. The continuation is the compiled lambda's and is not used.
 */
class ScrollLoadCoroutine(
    private val listState: LazyListState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
