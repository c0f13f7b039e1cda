package app.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.system.SystemBars
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * The tint of frosted glass in the theme mode.
 */
@Composable
fun themeTint(themeMode: ThemeMode): Color = SystemBars.hazeTint(themeMode)
