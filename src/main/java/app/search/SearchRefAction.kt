/*
 * Runs viewModel.search(false) when invoked, as the search bar's action.
 */
package app.search

import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel

class SearchRefAction(private val viewModel: SearchViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.search(false)
}
