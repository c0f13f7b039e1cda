package tagdetail

import androidx.compose.runtime.State
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

/**
 * Loads the next page once the end of the list is reached, unless a page or a refresh is already
 * loading.
 */
suspend fun LoadedScrollEffect(endReached: State<Boolean>, viewModel: TagDetailViewModel) {
    if (endReached.value && !viewModel.loadingMore.value && !viewModel.refreshing.value) {
        viewModel.loadingMore.value = true
        PageSwitchAction(viewModel)()
    }
}
