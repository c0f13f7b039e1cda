package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

/**
 * The frosted-glass looks of the app's floating controls.
 */
object GlassStyles {

    /**
     * Glass over content: the nav bar, round buttons, chips.
     */
    fun surface(isDark: Boolean): HazeStyle {
        val base = if (isDark) Color(0xFF1C1C1E) else Color(0xFFF8F8F8)
        return HazeStyle(base, HazeTint(base.copy(alpha = 0.6f)), 20.dp)
    }

    /**
     * The selected tab's highlight; white text reads on it in either theme.
     */
    fun indicator(isDark: Boolean): HazeStyle {
        val accent = Color(0xFF4A7AFF)
        return HazeStyle(accent, HazeTint(accent.copy(alpha = if (isDark) 0.9f else 0.75f)), 12.dp)
    }
}

fun blurStyle(isDark: Boolean): HazeStyle = GlassStyles.surface(isDark)

/**
 * Glass over content tinted with [tint].
 */
fun hazeStyleFor(tint: Color): HazeStyle = HazeStyle(tint, HazeTint(tint), 20.dp)
