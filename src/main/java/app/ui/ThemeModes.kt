package app.ui

import androidx.compose.runtime.Composable
import app.system.SystemBars
import settings.ThemeMode

@Composable
fun ThemeMode.isDarkTheme(): Boolean = SystemBars.isDarkTheme(this)
