package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the detail and the first page side by side, then ends the refresh state.
suspend fun TopicDetailCoroutine(scope: CoroutineScope, viewModel: TopicDetailViewModel) {
    val ageDeferred = scope.async { ViewModelPrefetchCoroutine(viewModel) }
    val countyDeferred = scope.async { PrefetchIntervalCoroutine(viewModel) }
    // Refreshing clears only after both loads finish. If either throws, await rethrows and
    // refreshing stays set.
    ageDeferred.await()
    countyDeferred.await()
    viewModel.refreshing.value = false
}
