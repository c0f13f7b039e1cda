/*
 * Lays out a dialog body: a fixed-width card centred a little above the middle of its parent,
 * holding a title, a subtitle and a stack of tappable rows, with an icon laid over its top-right
 * corner. Only OnlyLeftDividerData entries in items become rows, and tapping one runs that entry's
 * action and then the shared onItemClick.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTheme
import com.noncurious.wallpaper.android.R

import ui.model.OnlyLeftDividerData
import ui.model.OnlyLeftDividerType

// Dialog body: a rounded card with title, subtitle and one row per item, with an icon over its top-right corner
@Composable
internal fun WatchAdDialogContent(
    title: String,
    subtitle: String,
    items: List<*>,
    onItemClick: () -> Unit
) {
    // The box fills the available space so that the card and the icon are placed from the same
    // centre, and the Icon, declared last, draws on top of the card.
    Box(modifier = Modifier.fillMaxSize()) {
        // requiredWidth keeps the card at 287dp whatever width the parent offers, and the clip
        // trims the Surface's background to 28dp rounded corners.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .requiredWidth(287.dp)
                .offset(y = (-50).dp)
                .clip(RoundedCornerShape(28.dp)),
            color = AppTheme.colors.background
        ) {
            // The 12dp spacing falls between the title, the subtitle and the row block, and with
            // the block's own 8dp top padding the first divider sits 20dp below the subtitle.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(space = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    color = AppTheme.colors.black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    color = AppTheme.colors.gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Elements of other types are skipped silently, and an empty list leaves only
                    // the title and subtitle. Each row has a divider above it, the first included,
                    // and none follows the last.
                    items.filterIsInstance<OnlyLeftDividerData>().forEachIndexed { _, item ->
                        HorizontalDivider(color = AppTheme.colors.divider.copy(alpha = 0.45f))
                        // The whole full-width 48dp row is the tap target, not just its text.
                        Box(
                            modifier = Modifier.fillMaxWidth().height(48.dp).clickable {
                                item.onClick()
                                onItemClick()
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            // The when has no else branch, so it must cover every
                            // OnlyLeftDividerType: Cancel rows are grey, while Normal and Confirm
                            // rows are black.
                            Text(
                                text = item.text,
                                color = when (item.type) {
                                    OnlyLeftDividerType.Cancel -> AppTheme.colors.gray
                                    OnlyLeftDividerType.Normal, OnlyLeftDividerType.Confirm -> AppTheme.colors.black
                                },
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
        // The icon is centred like the card, then moved 130dp right and 150dp up. The card spans
        // 143.5dp each side of centre, so the icon's centre lands 13.5dp inside the card's right
        // edge and 100dp above the card's own centre.
        Icon(
            painter = painterResource(id = R.drawable.ic_thunder_circle),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).offset(x = 130.dp, y = (-150).dp),
            tint = Color.Unspecified
        )
    }
}
