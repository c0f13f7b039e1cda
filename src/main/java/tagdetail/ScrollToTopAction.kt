package tagdetail

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// 滚动列表回到顶部
class ScrollToTopAction(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    // LaunchLoadAction's kind 1 builds it in the compiled lambda's form, with a continuation it
    // does not use, and launches it as the block.
    constructor(listState: LazyListState, continuation: Continuation<*>?) : this(listState)

    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    // -- 动作
    suspend operator fun invoke() {
        // Index 0 is the first item; suspends until the animated scroll finishes.
        listState.animateScrollToItem(0)
    }
}
