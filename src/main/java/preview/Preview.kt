package preview

import androidx.compose.runtime.Composable
import app.startup.App
import app.theme.AppTheme

/**
 * The app shell in its theme, as the launcher shows it.
 */
@Composable
fun Preview() {
    AppTheme { App() }
}
