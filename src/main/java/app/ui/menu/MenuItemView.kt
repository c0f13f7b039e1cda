/*
 * Renders one menu row: an optional icon, then the title, with taps taken anywhere across the full
 * width. The row's caller supplies the extra action that runs after every item's own.
 */
package app.ui.menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appColors

/**
 * A 48dp menu row; a tap runs the item's action, then [onClick].
 */
@Composable
fun MenuItemView(item: MenuItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                // The item's action runs first, so the caller's onClick sees any state the item
                // changed.
                item.onClick()
                onClick()
            }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A null icon adds no child, so no spacing is added either and the title starts right at
        // the 16dp padding.
        item.icon?.let { icon -> MenuItemIcon(icon) }
        Text(text = item.title, color = appColors.title, fontSize = 14.sp)
    }
}

/**
 * A menu row's 20dp icon.
 */
@Composable
fun MenuItemIcon(@DrawableRes icon: Int) {
    // The icon is tinted with Icon's default content color and does not keep the drawable's own
    // colors.
    Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(20.dp))
}
