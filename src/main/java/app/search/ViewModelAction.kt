package app.search

import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel

/**
 * A search screen action on the view model; kind 0, the only one built, leaves the search and goes
 * back to the tags.
 */
class ViewModelAction(
    private val viewModel: SearchViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.isSearching.value = false
    }
}
