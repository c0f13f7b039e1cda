package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

/**
 * Glass over content tinted with [background].
 */
@Composable
fun rememberHazeStyle(background: Color): HazeStyle =
    remember(background) { HazeStyle(background, HazeTint(background), 20.dp) }
