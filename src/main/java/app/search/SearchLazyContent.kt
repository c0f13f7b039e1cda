/*
 * Fills the search screen's lazy list and switches on isSearching. When it is false, the list gets
 * three single rows built from the view model and the two state holders. When it is true, the list
 * gets one row per entry of items, each drawn as search result sections. An empty view comes first
 * if items holds nothing.
 */
package app.search

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.ui.compose.ComposeLambda
import app.ui.compose.ComposeLambdaAdapter
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import java.util.ArrayList
import wallpaper.model.Wallpaper

class SearchLazyContent(
    private val items: ArrayList<Any?>,
    private val isSearching: State<Boolean>,
    private val viewModel: SearchViewModel,
    private val suggestions: State<Any?>,
    private val results: State<Any?>,
    private val activity: Activity
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (!isSearching.value) {
            scope.item(content = { ComposeLambda(viewModel,
                4)(this) })
            scope.item(content = { ComposeLambdaAdapter(4,
                viewModel,
                suggestions)(this, null, null) })
            scope.item(content = { ItemContent(results,
                0)(this) })
        } else {
            val list = items
            // For an empty list this adds the empty-view row, and the items call that follows then
            // adds zero rows.
            if (list.isEmpty()) {
                scope.item {
                    SearchEmptyView()
                }
            }
            scope.items(list.size,
                null,
                ItemAccessor(list,
                    0)) { index ->
                SearchResultSections(list as ArrayList<List<Wallpaper>>,
                    activity, 0)(this, index)
            }
        }
    }
}
