/*
 * Loads the page after the view model's current page, keeping its stored date.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel

suspend fun incrementPage(viewModel: TopicsViewModel) {
    val dateItem = viewModel.date.value
    val pageNum = viewModel.page.value + 1
    viewModel.loadPage(dateItem, pageNum)
}
