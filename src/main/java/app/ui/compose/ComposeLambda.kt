package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.search.PopularTagsView
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel

/**
 * A lazy list item picked by kind; kind 4 is the search screen's popular tags, taken from the
 * SearchViewModel in [value]. Every kind shows them.
 */
class ComposeLambda(private val value: Any?, val kind: Int) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val viewModel = value as SearchViewModel
        PopularTagsView(viewModel.popularTags.collectAsState().value)
    }
}
