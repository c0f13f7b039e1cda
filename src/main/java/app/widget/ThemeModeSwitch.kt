/*
 * Wraps any content in a tap target that opens a dropdown listing every ThemeMode. It keeps only
 * the open flag and leaves applying the choice to onSelect.
 */
package app.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * Shows [content]; a tap opens the list of modes, and picking one calls [onSelect].
 */
@Composable
fun ThemeModeSwitch(onSelect: (ThemeMode) -> Unit, content: @Composable () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.clickable { expanded = true }) {
        content()
        // Tapping outside or pressing back closes the menu without calling onSelect.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Lists modes in declaration order, each labelled with its enum name.
            ThemeMode.entries.forEach { mode ->
                DropdownMenuItem(
                    text = { Text(mode.name) },
                    onClick = {
                        expanded = false
                        onSelect(mode)
                    }
                )
            }
        }
    }
}
