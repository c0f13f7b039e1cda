package recommend.detail

import app.style.blurStyle
import dev.chrisbanes.haze.HazeStyle

/**
 * The glass of the detail screens' floating buttons, dark or light.
 */
fun hazeStyle(isDark: Boolean): HazeStyle = blurStyle(isDark)
