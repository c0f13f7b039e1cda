package app.zoompage.pager

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.config.ZoomConfig

/**
 * A horizontal pager whose pages can be zoomed: [content] builds each page in a [PagerItemScope].
 * [zoomLocked] turns the double-tap zoom off; [onLongPress] runs on a long press on a page.
 */
@Composable
fun ZoomablePager(
    modifier: Modifier?,
    state: ZoomablePagerState,
    pageSpacing: Dp,
    beyondBoundsPageCount: Int,
    flingBehavior: TargetedFlingBehavior?,
    zoomLocked: Boolean,
    onLongPress: () -> Unit,
    content: @Composable PagerItemScope.(page: Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val config = remember(zoomLocked, onLongPress) { ZoomConfig(zoomLocked) { onLongPress() } }
    SupportedHorizonPager(
        modifier = modifier ?: Modifier,
        state = state.holder,
        pageSpacing = pageSpacing,
        beyondBoundsPageCount = beyondBoundsPageCount,
        userScrollEnabled = true,
        behavior = flingBehavior ?: PagerDefaults.flingBehavior(state.holder.pagerState),
    ) { page ->
        ZoomablePagerContent(content, state, config, scope).Content(page)
    }
}
