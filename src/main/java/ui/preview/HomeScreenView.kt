/*
 * Draws a mock home screen over the wallpaper preview: a slight dark tint, four rows of four glass
 * icon squares near the top, and one more row in a rounded glass dock near the bottom. Positions
 * scale with the available height. Every glass shape blurs from the theme's shared haze state with
 * the circle button style for the current light or dark mode.
 */
package ui.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import dev.chrisbanes.haze.hazeEffect
import effects.circleButtonHazeStyle
import app.system.SystemBars

/**
 * The wallpaper as a home screen would show it: rows of app icons and a dock, drawn as glass
 * placeholders over it.
 */
@Composable
fun HomeScreenView() {
    // Dark or light is taken from the app's theme mode through SystemBars, so the glass follows
    // the rest of the UI.
    val isDark = SystemBars.isDark(AppTheme.LocalThemeMode.current)

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.1f))
    ) {
        // Taking maxHeight makes the offsets proportional: on an 800dp-tall view the icon grid
        // starts 64dp down and the dock sits 32dp above the bottom.
        val viewHeight = maxHeight

        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = viewHeight * 0.08f)
                .padding(horizontal = 28.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // Four rows of 56dp icons with 28dp gaps take 308dp of height.
            repeat(4) { IconRow(isDark) }
        }
        // The dock, raised from the bottom edge like the lock screen's buttons.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = -viewHeight * 0.04f)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(28.dp))
                .hazeEffect(AppTheme.LocalHazeState.current, circleButtonHazeStyle(isDark))
                .padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
            // The dock holds the same four-icon row, inside 12dp of padding within its own glass.
            IconRow(isDark)
        }
    }
}

@Composable
private fun IconRow(isDark: Boolean) {
    // SpaceBetween puts the first and last icons at the row's edges and spreads the middle two
    // evenly across the remaining width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        repeat(4) {
            // Each icon is an empty 56dp rounded square whose only content is the blurred glass.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .hazeEffect(AppTheme.LocalHazeState.current, circleButtonHazeStyle(isDark))
            )
        }
    }
}
