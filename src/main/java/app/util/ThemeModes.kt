/*
 * Two shortcuts that resolve a theme mode to dark or light through SystemBars.
 */
package app.util

import androidx.compose.runtime.Composable
import app.system.SystemBars
import com.noncurious.wallpaper.datastore.ThemeMode

@Composable
fun ThemeMode.isDark(): Boolean = SystemBars.isDarkTheme(this)

@Composable
fun isDarkTheme(themeMode: ThemeMode): Boolean = SystemBars.isDarkTheme(themeMode)
