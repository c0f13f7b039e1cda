package ui.screen.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.widget.ThemeModeSwitch
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * The theme mode's name; a tap offers the modes, and picking another one calls [updateThemeMode].
 */
@Composable
fun ThemeModeItem(themeMode: ThemeMode, updateThemeMode: (ThemeMode) -> Unit) {
    ThemeModeSwitch({ mode -> if (mode != themeMode) updateThemeMode(mode) }) {
        Text(text = themeMode.name)
    }
}
