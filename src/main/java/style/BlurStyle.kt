/*
 * Gives the glass surface HazeStyle for light or dark under the name blurStyle.
 */
package style

import app.style.GlassStyles
import dev.chrisbanes.haze.HazeStyle

fun blurStyle(isDark: Boolean): HazeStyle = GlassStyles.surface(isDark)
