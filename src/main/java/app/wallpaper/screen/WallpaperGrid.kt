/*
 * Lays out the wallpaper feed as a two-column staggered grid, with a floating button stacked above
 * it in one Box. The caller owns the scroll state, the list and whether the button shows. The grid
 * reads the view model only for refreshState, which decides whether a spinner row ends the list.
 */
package app.wallpaper.screen

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wallpaper.state.RefreshStates
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperItems
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import recommend.detail.WallpaperDetailLauncher
import ui.components.ScrollToTopButton
import ui.components.WallpaperCardView

/**
 * The feed in two columns; a card opens its wallpaper's detail. A spinner closes the list while a
 * further page loads, and the back-to-top button shows once the list has scrolled.
 */
@Composable
fun WallpaperGrid(
    gridState: LazyStaggeredGridState,
    wallpapers: WallpaperItems?,
    activity: Activity?,
    viewModel: WallpaperViewModel,
    showScrollToTop: Boolean,
    onScrollToTop: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalItemSpacing = 10.dp,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A null wallpapers or null items gives an empty grid. No keys are passed, so items
            // are identified by position.
            items(wallpapers?.items.orEmpty()) { wallpaper ->
                Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
                    // Each card passes 0 as the launcher's third argument. The launcher is built
                    // and invoked only when the card is clicked.
                    WallpaperCardView(wallpaper) { WallpaperDetailLauncher(activity, wallpaper, 0).invoke() }
                }
            }
            // Only Loading adds the spinner. Idle and Refreshing show none here.
            if (viewModel.refreshState.value == RefreshStates.Loading) {
                // FullLine makes the spinner row span both columns.
                item(span = StaggeredGridItemSpan.FullLine) {
                    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
        // Composed after the grid in the Box, so the button floats above the cards in the
        // bottom-end corner.
        AnimatedVisibility(
            visible = showScrollToTop,
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 24.dp),
        ) {
            ScrollToTopButton(onScrollToTop)
        }
    }
}
