/*
 * Draws a row of tabs on a blurred glass surface with rounded corners, with a second glass pill
 * sliding under the selected tab. Every tab takes a fixed 80.dp slot, so the pill's position is
 * the selected index times that width, animated over 250 ms. Taps go through
 * RecommendTopicItemUpdater as a lambda that calls onTabSelected. The bar keeps no selection state
 * of its own and only moves when the caller passes a new selectedTab.
 */
package ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Tab
import app.style.GlassStyles
import app.system.SystemBars
import app.theme.AppTheme
import app.theme.LocalThemeMode
import app.theme.LocalThemeState
import app.ui.RecommendTopicItemUpdater
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import dev.chrisbanes.haze.hazeEffect

@Composable
fun AppNavBar(
    modifier: Modifier,
    tabs: List<Tab>,
    selectedTab: Tab,
    onTabSelected: (Tab) -> Unit,
) {
    // If selectedTab is not in tabs, indexOf returns -1 and the pill's target becomes -80.dp, one
    // slot before the first tab.
    val selectedIndex = tabs.indexOf(selectedTab)
    val itemWidth = 80.dp
    // For index 2 the target is 80.dp × 2 = 160.dp, and a new selectedTab animates from the
    // current offset instead of jumping.
    val indicatorOffset by animateDpAsState(
        targetValue = itemWidth * selectedIndex,
        animationSpec = tween(250)
    )

    val isDark = SystemBars.isDarkTheme(LocalThemeMode.current)

    // Clipping before hazeEffect keeps the blur inside the 24.dp corners, and the padding comes
    // last so the pill and labels sit 4.dp inside the blurred surface.
    val currentModifier = modifier
        .clip(RoundedCornerShape(24.dp))
        .hazeEffect(
            LocalThemeState.current,
            GlassStyles.surface(isDark)
        ) { blurRadius = 12.dp }
        .padding(4.dp)

    // The pill is aligned to the start and shifted by indicatorOffset, and its style gets the
    // inverse of isDark while the outer surface gets isDark itself.
    Box(modifier = currentModifier, contentAlignment = Alignment.TopStart) {
        // Sliding highlight behind the selected tab
        Box(
            modifier = Modifier
                .offset(x = indicatorOffset)
                .size(itemWidth, 40.dp)
                .clip(RoundedCornerShape(20.dp))
                .align(Alignment.CenterStart)
                .hazeEffect(
                    LocalThemeState.current,
                    GlassStyles.indicator(!isDark),
                    null
                )
        )

        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            tabs.forEach { tab ->
                val selected = tab == selectedTab
                val title = tab.title
                val textColor = if (selected) Color.White else AppTheme.appColors.secondaryText

                // Each label fills a full 80.dp × 40.dp slot so the slots line up with the pill's
                // steps, and wrapContentHeight centres the text vertically in that slot.
                Text(
                    text = title,
                    modifier = RecommendTopicItemUpdater(
                        modifier = Modifier.size(itemWidth, 40.dp)
                    ) { onTabSelected(tab) }
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
