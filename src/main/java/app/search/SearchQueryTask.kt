/*
 * Searches the next page with the saved query and minimum width, then resets searchSources.
 */
package app.search

import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchQueryTask(val model: SearchViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {

		val query = model.searchPreferences.query.value
		val minWidth = model.minWidthFlow.value
		// pageFlow 2 requests page 3.
		val page = model.pageFlow.value + 1

		model.search(query, minWidth, page)

		model.searchSources.value = false
	}
}
