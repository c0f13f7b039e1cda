/*
 * Lets callers run the held SearchViewModel's load as a suspending invoke() call.
 */
package app.search

import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchViewModelLoadTask(val model: SearchViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {
		model.load()
	}
}
