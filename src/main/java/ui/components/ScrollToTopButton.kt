/*
 * Draws a 40.dp round glass button with an upward arrow that calls onClick when tapped. Its blur
 * style and icon tint follow the current theme mode.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.GlassStyles
import app.system.SystemBars
import app.theme.AppTheme
import app.theme.LocalThemeMode
import app.theme.LocalThemeState
import app.R
import dev.chrisbanes.haze.hazeEffect

@Composable
fun ScrollToTopButton(onClick: () -> Unit) {
    val isDark = SystemBars.isDarkTheme(LocalThemeMode.current)
    // The clip comes before hazeEffect and clickable, so both the blur and the click indication
    // are drawn only inside the circle.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .hazeEffect(
                LocalThemeState.current,
                GlassStyles.surface(isDark)
            ) { blurRadius = 13.dp }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_upward),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.appColors.iconTint
        )
    }
}
