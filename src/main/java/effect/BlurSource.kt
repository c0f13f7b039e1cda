package effect

import androidx.compose.ui.Modifier
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

/**
 * Marks the content that glass over it blurs.
 */
fun Modifier.blurSource(state: HazeState): Modifier = hazeSource(state)
