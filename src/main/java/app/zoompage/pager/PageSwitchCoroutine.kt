/*
 * Waits 300 ms and then resets the animator's values, but only when the pager's current page
 * differs from targetPage.
 */
package app.zoompage.pager

import app.fling.BoundsState
import kotlinx.coroutines.delay

internal suspend fun pageSwitch(
    pagerState: RecommendBlockUpdater,
    targetPage: Int,
    animator: BoundsState
) {
    val currentPage = pagerState.currentPage()

    if (currentPage == targetPage) {
        return
    }

    delay(300L)
    animator.resetValues()
}
