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
import dev.chrisbanes.haze.hazeEffect as a

@Composable
fun ScrollToTopButton(onClick: () -> Unit) {
    val isDark = SystemBars.isDarkTheme(LocalThemeMode.current)
    // clickable comes after clip, so its ripple is drawn inside the 40dp circle.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .a(
                LocalThemeState.current,
                GlassStyles.surface(isDark)
            ) { blurRadius = 13.dp }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services get no label from this icon.
        Icon(
            painter = painterResource(id = 2131165269),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.appColors.iconTint
        )
    }
}
