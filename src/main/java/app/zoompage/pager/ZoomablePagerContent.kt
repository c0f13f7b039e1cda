/*
 * Renders one pager page: Content fills a full-size Box and calls pageContent on a PagerItemScope
 * built from zoomState, page, config and scope.
 */
package app.zoompage.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.ZoomConfig
import kotlinx.coroutines.CoroutineScope

internal class ZoomablePagerContent(
    private val pageContent: @Composable PagerItemScope.(page: Int) -> Unit,
    private val zoomState: RecommendBlockUpdater,
    private val config: ZoomConfig,
    private val scope: CoroutineScope
) {
    @Composable
    fun Content(page: Int) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The page index goes both into the scope and in as the lambda argument.
            PagerItemScope(zoomState, page, config, scope).pageContent(page)
        }
    }
}
