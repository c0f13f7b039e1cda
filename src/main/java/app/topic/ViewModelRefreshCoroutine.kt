/*
 * Runs the view model's detail load, returning once loadDetail completes.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

suspend fun ViewModelRefreshCoroutine(viewModel: TopicDetailViewModel) {
    viewModel.loadDetail()
}
