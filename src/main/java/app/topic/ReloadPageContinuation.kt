/*
 * Loads page 1 for DateItem.current() rather than the view model's stored date.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import util.current
import wallpaper.date.DateItem

suspend fun reloadPage(viewModel: TopicsViewModel) {
    val dateItem = DateItem.current()
    viewModel.loadPage(dateItem, 1)
}
