/*
 * Lets callers run the held SearchViewModel's refresh as a suspending invoke() call.
 */
package app.search

import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchViewModelRefreshTask(val model: SearchViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {
		model.refresh()
	}
}
