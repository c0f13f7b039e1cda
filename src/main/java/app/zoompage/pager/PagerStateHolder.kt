/*
 * Holds one Compose PagerState so it can be passed to SupportedHorizonPager.
 */
package app.zoompage.pager

import androidx.compose.foundation.pager.PagerState

class PagerStateHolder(val pagerState: PagerState)
