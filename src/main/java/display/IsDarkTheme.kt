package display

import androidx.compose.runtime.Composable
import app.system.SystemBars
import settings.ThemeMode

@Composable
fun isDarkTheme(themeMode: ThemeMode): Boolean = SystemBars.isDarkTheme(themeMode)
