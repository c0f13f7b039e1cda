package app.fling

import androidx.compose.foundation.lazy.LazyListState
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tap on the topics' "updates available" banner (kind 5): back to the top of the list, then a
 * refresh.
 */
class WallpaperClickLambda(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val viewModel: TopicsViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { listState.animateScrollToItem(0) }
        viewModel.refresh()
    }
}
