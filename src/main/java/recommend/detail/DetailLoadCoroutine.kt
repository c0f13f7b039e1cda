/*
 * Suspends until the view model's load call has finished, adding nothing else.
 */
package recommend.detail

import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel

suspend fun loadDetail(viewModel: RecommendDetailViewModel) {
    viewModel.load()
}
