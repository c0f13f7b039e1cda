/*
 * Animates the given staggered grid back to its first item at offset zero.
 */
package app.wallpaper.screen

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class ScrollToTopEffect constructor(private val gridState: LazyStaggeredGridState) {

    suspend operator fun invoke() {
        gridState.animateScrollToItem(0, 0)
    }

}
