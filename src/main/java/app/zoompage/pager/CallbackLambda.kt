package app.zoompage.pager

import androidx.compose.ui.geometry.Offset
import app.config.ZoomConfig
import app.fling.BoundsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the offset animation for the given position unless the config blocks zooming. */
internal class CallbackLambda(
    private val config: ZoomConfig,
    private val scope: CoroutineScope,
    private val animationState: BoundsState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!config.isZoomLocked()) {
            // Fire-and-forget, so the callback returns before the animation ends; a locked zoom
            // ignores the tap entirely.
            scope.launch { offsetAnimation(animationState, offset) }
        }
    }
}
