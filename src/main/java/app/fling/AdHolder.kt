package app.fling

import androidx.compose.ui.geometry.Offset
import app.gesture.LongPressTarget

/**
 * Hands a long press at any position on to [target] (kind 0).
 */
class AdHolder(private val target: LongPressTarget, val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        target.onLongPress()
    }
}
