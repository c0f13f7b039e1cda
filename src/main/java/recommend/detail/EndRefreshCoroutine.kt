/*
 * Reloads the view model, then sets its refreshing flag to false only after load returns.
 */
package recommend.detail

import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel

suspend fun endRefresh(detailViewModel: RecommendDetailViewModel) {
    detailViewModel.load()
    detailViewModel._refreshing.value = false
}
