/*
 * Shows the wallpaper grid in a pull-to-refresh box and requests the next page when the user
 * scrolls to the end. Scroll position drives two derived flags, one for the scroll-to-top button
 * and one for loading more. The view model's refresh state gates both the indicator and paging.
 */
package app.wallpaper.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.theme.AppTheme
import app.wallpaper.state.RefreshStates
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun WallpaperScreen() {

    val activity = LocalActivity.current

    val gridState = rememberLazyStaggeredGridState()
    val pullRefreshState = rememberPullToRefreshState()

    val scope = rememberCoroutineScope()
    val viewModel = koinViewModel<WallpaperViewModel>()

    val wallpapers by viewModel.wallpapers.collectAsState()

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame.
    val showScrollToTop by remember {
        derivedStateOf { gridState.firstVisibleItemIndex > 0 }
    }

    // True once the last loaded item has scrolled into view
    val shouldLoadMore by remember {
        derivedStateOf {
            val items = wallpapers?.items
            // Example: with 20 items lastIndex is 19, so the flag turns true once index 19 is
            // visible; a null or empty list never triggers it.
            !items.isNullOrEmpty() &&
                (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= items.lastIndex
        }
    }

    // Keyed on the flag, so this runs only when it changes; staying true does not request page
    // after page. Also keyed on a running refresh, so an end reached during one loads when it ends.
    LaunchedEffect(shouldLoadMore, viewModel.refreshState.value == RefreshStates.Refreshing) {
        if (shouldLoadMore) {
            // Requiring Idle means a load already in progress or a pull refresh blocks a second
            // request.
            if (viewModel.canLoadNextPage.value &&
                viewModel.refreshState.value == RefreshStates.Idle
            ) {
                // Set before launching, so a later run of this effect sees Loading and does not
                // start a duplicate.
                viewModel.refreshState.value = RefreshStates.Loading
                // The view model's scope keeps the request alive when this effect is cancelled by
                // a key change.
                viewModel.viewModelScope.launch {
                    // Passes the count loaded so far and the next page number; with pageIndex 1
                    // this asks for page 2.
                    viewModel.loadPage(
                        viewModel.loadedCount.value, viewModel.pageIndex.value + 1
                    )
                }
            }
        }
    }

    PullToRefreshBox(
        modifier = Modifier.background(
            AppTheme.colors.background
        ),
        isRefreshing = viewModel.refreshState.value == RefreshStates.Refreshing,
        onRefresh = viewModel::refresh,
        state = pullRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullRefreshState,
                isRefreshing = viewModel.refreshState.value == RefreshStates.Refreshing,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

    ) {
        WallpaperGrid(
            gridState = gridState,
            wallpapers = wallpapers,
            activity = activity,
            viewModel = viewModel,
            showScrollToTop = showScrollToTop,
            onScrollToTop = { scope.launch { ScrollToTopEffect(gridState)() } },
        )
    }
}
