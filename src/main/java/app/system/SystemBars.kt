package app.system

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * Dark or light for a theme mode, and the system bars to match.
 */
object SystemBars {

    /**
     * System follows the device setting.
     */
    @Composable
    fun isDarkTheme(themeMode: ThemeMode): Boolean = when (themeMode) {
        ThemeMode.Light -> false
        ThemeMode.System -> isSystemInDarkTheme()
        ThemeMode.Dark -> true
    }

    @Composable
    fun isDark(themeMode: ThemeMode): Boolean = isDarkTheme(themeMode)

    /**
     * Transparent bars whose icons stay readable on the theme's background.
     */
    fun styleFor(themeMode: ThemeMode): SystemBarStyle {
        val transparent = Color.Transparent.toArgb()
        return when (themeMode) {
            ThemeMode.Light -> SystemBarStyle.light(transparent, transparent)
            ThemeMode.System -> SystemBarStyle.auto(transparent, transparent)
            ThemeMode.Dark -> SystemBarStyle.dark(transparent)
        }
    }

    /**
     * Applies [style] to the status and navigation bars of the screen being composed.
     */
    @Composable
    fun update(style: SystemBarStyle) {
        val activity = LocalActivity.current as? ComponentActivity
        SideEffect {
            activity?.enableEdgeToEdge(style, style)
        }
    }

    /**
     * The tint of frosted glass over content in the theme mode.
     */
    @Composable
    fun hazeTint(themeMode: ThemeMode): Color =
        if (isDarkTheme(themeMode)) Color.Black.copy(alpha = 0.45f) else Color.White.copy(alpha = 0.6f)
}
