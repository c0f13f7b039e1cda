/*
 * Runs the grid's scroll-to-top effect in a coroutine of the caller's scope, so a plain click
 * callback can start it.
 */
package app.fling

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import app.wallpaper.screen.ScrollToTopEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the grid back to its first item.
 */
class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val gridState: LazyStaggeredGridState,
) : () -> Unit {
    override fun invoke() {
        // The launch returns at once; the scroll ends or is cancelled with scope.
        scope.launch { ScrollToTopEffect(gridState)() }
    }
}
