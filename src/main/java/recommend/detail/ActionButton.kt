/*
 * Draws a circular tappable icon button coloured from the app palette; callers place it through
 * the modifier they pass.
 */
package recommend.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.appColors

/**
 * A round 40dp button with [icon], kept 16dp off the edges it is aligned to.
 */
@Composable
fun ActionButton(icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Padding comes before clip, background and clickable, so the 16dp margin is neither painted
    // nor tappable; only the 40dp circle takes touches.
    Box(
        modifier = modifier
            .padding(16.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(appColors.surface)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The 24dp icon sits centred in the 40dp circle, which leaves 8dp on every side.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = appColors.iconTint)
    }
}
