/*
 * Loads the page after currentPage with the stored pageKey, then clears the loading-more flag.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

suspend fun LoadNextPageCoroutine(viewModel: TopicDetailViewModel) {
    viewModel.loadTopics((viewModel.pageKey.value as Int), (viewModel.currentPage.value as Int) + 1)
    viewModel.loadingMore.value = false
}
