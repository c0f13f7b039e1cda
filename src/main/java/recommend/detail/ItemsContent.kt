/*
 * Renders one entry of a recommend list by index, choosing the layout from a fixed kind value.
 * With kind 0 an entry is a list of wallpapers laid out as a row of equal-width cards; any other
 * kind treats the entry as a staggered grid cell with its own height and an optional chip for its
 * first tag. Card and chip clicks go through remembered click objects that capture the activity
 * and the clicked value.
 */
package recommend.detail

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import grid.model.StaggeredItem
import ui.click.ClickHandler
import ui.components.WallpaperCardView
import wallpaper.model.Wallpaper

/**
 * Holds the entries, the possibly null activity handed to click objects, and the layout kind;
 * invoke is called once per index.
 */
class ItemsContent(
    private val items: List<Any?>,
    private val activity: Activity?,
    private val kind: Int,
) {
    // kind 0: a list row of up to two wallpapers; otherwise a single staggered grid cell
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                // The cast to List<Wallpaper> is unchecked at runtime, so the entry must be a list
                // whose elements are Wallpaper values.
                @Suppress("UNCHECKED_CAST")
                val row = items[index] as List<Wallpaper>
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With two wallpapers, each card takes half of the width left after the 10 dp
                    // gap, at a fixed 240 dp height.
                    for (wallpaper in row) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(240.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Remembered per activity and wallpaper, so recomposition reuses the
                            // same click object unless either one changes.
                            val onClick = remember(activity, wallpaper) {
                                WallpaperClickAction(activity, wallpaper, 0)
                            }
                            WallpaperCardView(wallpaper, onClick)
                        }
                    }
                    // keep a lone wallpaper at half width
                    if (row.size < 2) {
                        // An empty row also reaches this branch and shows only the spacer.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            else -> {
                // This cast is checked, so an entry that is not a StaggeredItem throws
                // ClassCastException here.
                val item = items[index] as StaggeredItem
                val wallpaper = item.wallpaper
                // The height comes from each item, so cells in the staggered grid can differ in
                // height.
                Box(
                    modifier = Modifier.height(item.height),
                    contentAlignment = Alignment.Center,
                ) {
                    // Keyed on the whole item and given 1, where the tag chip below is given 2.
                    val onClick = remember(activity, item) { ClickHandler(item, 1, activity) }
                    WallpaperCardView(wallpaper, onClick)
                    // Only the first tag is shown; when the list of tags is empty, no chip is
                    // drawn.
                    val tag = wallpaper.tags.firstOrNull()
                    if (tag != null) {
                        // Padding before clip insets the chip from the card edges, while the
                        // padding after clickable widens the rounded, tappable area around the
                        // text.
                        Text(
                            text = tag.name,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = AppTheme.appColors.onSurface.copy(alpha = 0.8f),
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(8.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(AppTheme.appColors.surface.copy(alpha = 0.8f))
                                .clickable(onClick = remember(activity, tag) { ClickHandler(tag, 2, activity) })
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                        )
                    }
                }
            }
        }
    }
}
