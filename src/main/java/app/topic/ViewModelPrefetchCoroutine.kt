/*
 * Suspends until the view model's loadDetail call returns.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

suspend fun ViewModelPrefetchCoroutine(viewModel: TopicDetailViewModel) {
    viewModel.loadDetail()
}
