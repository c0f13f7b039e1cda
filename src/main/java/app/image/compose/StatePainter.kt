/*
 * A Compose Painter that forwards drawing to whatever PainterState its source currently yields.
 * Alpha and color filter are kept in snapshot state so changes cause redraws, and the intrinsic
 * size comes from a derived state over the source's size.
 */
package app.image.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** Draws whichever [PainterState] [source] currently returns. */
class StatePainter(
    val source: DispatchInvoker,
) : Painter() {
    val alpha: MutableState<Float> = mutableStateOf(1.0f)
    val colorFilter: MutableState<ColorFilter?> = mutableStateOf(null)
    /**
     * Kind 0 returns the current state's intrinsic size, or 1 by 1 when there is none. Because it
     * is a derived state, it recomputes only when the states it reads change.
     */
    val sizeState: State<Any?> = derivedStateOf(DispatchInvoker(this, 0))

    /**
     * Returning true tells Compose that this painter applies alpha itself; the value is then
     * passed to draw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = sizeState.value as Size

    override fun DrawScope.onDraw() {
        // The source is re-read on every draw, and a null state draws nothing.
        val painter = source() as PainterState?
        if (painter != null) {
            val drawSize = size
            val drawAlpha = alpha.value
            val drawFilter = colorFilter.value
            with(painter) {
                draw(drawSize, drawAlpha, drawFilter)
            }
        }
    }
}
