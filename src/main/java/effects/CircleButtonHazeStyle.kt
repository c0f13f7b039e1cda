/*
 * Circular buttons take the shared surface glass style for the given dark flag.
 */
package effects

import app.style.GlassStyles
import dev.chrisbanes.haze.HazeStyle

fun circleButtonHazeStyle(isDark: Boolean): HazeStyle = GlassStyles.surface(isDark)
