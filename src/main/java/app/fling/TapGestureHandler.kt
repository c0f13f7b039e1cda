/*
 * Runs Compose tap detection, passing only a long-press callback built by AdHolder from the given
 * target.
 */
package app.fling

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gesture.LongPressTarget

internal class TapGestureHandler(val onTap: LongPressTarget) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = AdHolder(onTap, 0))
    }
}
