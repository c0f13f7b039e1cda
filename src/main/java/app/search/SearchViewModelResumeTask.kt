/*
 * Runs load on the held SearchViewModel when invoked, the same call the load task makes.
 */
package app.search

import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchViewModelResumeTask(val model: SearchViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {
		model.load()
	}
}
