package app.topic

import androidx.compose.runtime.State
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The topics tab's paging: once the end of the list is reached, the next page is loaded.
 */
class RecommendTopicItemUpdater(
    private val endReached: State<*>,
    private val viewModel: TopicsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (endReached.value == true) {
            incrementPage(viewModel)
        }
    }
}
