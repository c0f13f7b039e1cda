/*
 * Wraps Compose's HorizontalPager. It passes in the holder's PagerState and the caller's spacing,
 * fling behaviour and scroll flag, and renders each page through content with that page's index.
 */
package app.zoompage.pager

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SupportedHorizonPager(
    modifier: Modifier,
    state: PagerStateHolder,
    pageSpacing: Dp,
    beyondBoundsPageCount: Int,
    userScrollEnabled: Boolean,
    behavior: TargetedFlingBehavior,
    content: @Composable (Int) -> Unit
) {
    // beyondBoundsPageCount feeds beyondViewportPageCount, which sets how many pages stay composed
    // beyond the visible ones.
    HorizontalPager(
        state = state.pagerState,
        modifier = modifier,
        beyondViewportPageCount = beyondBoundsPageCount,
        pageSpacing = pageSpacing,
        flingBehavior = behavior,
        userScrollEnabled = userScrollEnabled,
    ) { page ->
        content(page)
    }
}
