package tagdetail

import androidx.compose.foundation.lazy.LazyListState

// 滚动列表回到顶部
class ScrollToTopAction(
    private val listState: LazyListState,
) {
    // -- 动作
    suspend operator fun invoke() {
        // Index 0 is the first item; suspends until the animated scroll finishes.
        listState.animateScrollToItem(0)
    }
}
