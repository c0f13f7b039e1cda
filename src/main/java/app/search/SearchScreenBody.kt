/*
 * Draws the search screen's body inside a box. A full-size LazyColumn takes its rows from
 * SearchLazyContent. Only while isSearching is true, a padded search bar is laid over the list.
 * The list is marked as a haze source with hazeState, and its scroll position lives in listState,
 * and the caller owns both. The search bar shows query.value and sends each edit to
 * viewModel.onSearchTextChange.
 */
package app.search

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import java.util.ArrayList

/** Content of the search screen's pull-to-refresh box: the list, plus the search bar while searching. */
class SearchScreenBody(
    private val hazeState: HazeState,
    private val listState: LazyListState,
    private val isSearching: State<Boolean>,
    private val viewModel: SearchViewModel,
    private val results: State<Any?>,
    private val history: State<Any?>,
    private val items: ArrayList<Any?>,
    private val activity: Activity,
    private val query: State<String>
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // The keys are the State objects themselves, not their values, so the content lambda is
        // rebuilt only when a holder is replaced. Changes to a value are picked up when the lambda
        // reads it during list composition.
        val content = remember(isSearching, viewModel, results, history, items, activity) {
            SearchLazyContent(items, isSearching, viewModel, results, history, activity)
        }
        LazyColumn(
            modifier = Modifier.Companion.fillMaxSize().haze(hazeState),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 150.dp),
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            content = content
        )
        // The bar is emitted after the list in the same box, so when it is shown it draws on top
        // of the list.
        if (isSearching.value) {
            Box(
                modifier = Modifier.Companion
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Companion.Center) {
                SearchBarView(query.value,
                    viewModel::onSearchTextChange,
                    SearchRefAction(viewModel),
                    ViewModelAction(viewModel, 0))
            }
        }
    }
}
