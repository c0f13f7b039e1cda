/*
 * Routes one composable three-argument callback to one of eleven bodies, chosen by an integer
 * fixed at construction, so a single class serves many call sites. Each body casts the two
 * captured values to the types it expects. It then emits UI, adjusts a lock, or forwards to a
 * route-building helper. Selector 1 uses all three call arguments, and selectors 3, 7 and 8 use
 * the first one as a BoxScope; the others ignore them. Only selector 1 returns a computed value,
 * and every other path ends by returning Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.a
import app.fling.ScrollToTopAction
import app.search.ShuffleTagsView
import app.theme.AppTheme
import app.ui.action.CallbackAction
import app.ui.menu.MenuItem
import app.ui.menu.MenuItemView
import app.ui.state.LoadState
import coil3.compose.AsyncImagePainter
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendViewModel
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import com.noncurious.wallpaper.android.ui.screen.setting.SettingViewModel
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import com.noncurious.wallpaper.datastore.ThemeMode
import kotlinx.coroutines.CoroutineScope
import recommend.detail.TagDetailLaunchAction
import ui.components.ScrollToTopButton
import ui.screen.setting.ThemeModeItem
import wallpaper.model.RecommendTag

/**
 * Three-argument callback shared by several call sites; [selector] picks the body
 * that runs with the captured [first] and [second] values.
 */
class ComposeLambdaAdapter(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : @Composable (Any?, Any?, Any?) -> Any? {
    /**
     * Casts are checked only against the erased class. A wrong captured type throws
     * ClassCastException at the cast, but a wrong element or type argument inside a List, a State
     * or a function type passes until that value is used.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod", "CyclomaticComplexMethod")
    @Composable override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any selector outside 0 through 9, including negative ones, falls through to the image
        // body in the else branch.
        when (selector) {
            0 -> {
                val lock = first as OwnerLock
                val waiter = second as LockWaiter
                // The owner field is set to waiter.owner through the static accessor first, so
                // unlock is then called with the same value the field already holds.
                OwnerLock.ownerField.set(lock, waiter.owner)
                lock.unlock(waiter.owner)
            }
            1 -> {
                // This is the only branch whose result is returned. p1, p2 and p3 are forwarded as
                // the Int, String and NavType arguments, and if any of them has another type, the
                // cast throws before the call.
                return a(
                    first as Map<*, *>,
                    second as RouteBuilder<*>,
                    p1 as Int,
                    p2 as String,
                    p3 as NavType<*>
                )
            }
            2 -> {
                // Because the element type is erased, an element that is not a MenuItem draws no
                // view but still gets a divider unless it is last.
                val items = first as List<MenuItem>
                val onItemClick = second as () -> Unit
                items.forEachIndexed { index, item ->
                    when (item) {
                        is MenuItem -> MenuItemView(item, CallbackAction(onItemClick, 5))
                    }
                    // Dividers go only between items. For example, three items get dividers after
                    // indices 0 and 1 and none after the last, and an empty list emits nothing.
                    if (index < items.lastIndex) {
                        HorizontalDivider(color = AppTheme.colors.onBackground.copy(alpha = 0.2f))
                    }
                }
            }
            3 -> {
                val viewModel = first as RecommendViewModel
                val refreshState = second as PullToRefreshState
                with(p1 as BoxScope) {
                    // Modifier.align is available only inside the BoxScope taken from p1, and it
                    // pins the indicator to the top center of the caller's box. isRefreshing is
                    // true only while the load state equals Refreshing.
                    PullToRefreshDefaults.Indicator(
                        state = refreshState,
                        isRefreshing = viewModel.loadState.value == LoadState.Refreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = AppTheme.colors.surface,
                        color = AppTheme.colors.onSurface
                    )
                }
            }
            4 -> {
                val viewModel = first as SearchViewModel
                val tags = second as State<List<RecommendTag>>
                // Reading tags.value during composition subscribes to that State, so a new tag
                // list recomposes the view; refreshing goes through a bound reference to the view
                // model.
                ShuffleTagsView(tags.value, viewModel::refreshShuffle)
            }
            5 -> {
                val tags = first as List<RecommendTag>
                val activity = second as Activity
                // Emits one chip per tag directly into the caller's layout, with no container of
                // its own. Clip comes before background and clickable, so the fill and press
                // feedback follow the 8 dp rounded corners. Clickable comes before padding, so the
                // padded area can be tapped too.
                tags.forEach { tag ->
                    Text(
                        text = tag.name,
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .border(
                                    0.8.dp,
                                    AppTheme.colors.outline.copy(alpha = 0.38f),
                                    RoundedCornerShape(8.dp)
                                )
                                .background(AppTheme.colors.surface.copy(alpha = 0.8f))
                                .clickable(onClick = TagDetailLaunchAction(activity, tag, 2)::invoke)
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                        color = AppTheme.colors.onSurface.copy(alpha = 0.8f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            6 -> {
                val viewModel = first as SettingViewModel
                val themeMode = second as State<ThemeMode>
                // Reading themeMode.value during composition recomposes this item when the stored
                // mode changes, and a selection is passed to the view model's update method.
                ThemeModeItem(themeMode.value, viewModel::updateThemeMode)
            }
            7 -> {
                val viewModel = first as TopicsViewModel
                val refreshState = second as PullToRefreshState
                with(p1 as BoxScope) {
                    // Same indicator as selector 3, driven by the topics view model's load state.
                    PullToRefreshDefaults.Indicator(
                        state = refreshState,
                        isRefreshing = viewModel.loadState.value == LoadState.Refreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = AppTheme.colors.surface,
                        color = AppTheme.colors.onSurface
                    )
                }
            }
            8 -> {
                val viewModel = first as WallpaperViewModel
                val refreshState = second as PullToRefreshState
                with(p1 as BoxScope) {
                    // Same indicator again, driven by the wallpaper view model's load state.
                    PullToRefreshDefaults.Indicator(
                        state = refreshState,
                        isRefreshing = viewModel.loadState.value == LoadState.Refreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = AppTheme.colors.surface,
                        color = AppTheme.colors.onSurface
                    )
                }
            }
            9 -> {
                val scope = first as CoroutineScope
                val gridState = second as LazyStaggeredGridState
                // p1, p2 and p3 are unused here; the button runs the action built from the
                // captured scope and grid state.
                ScrollToTopButton(ScrollToTopAction(scope, gridState))
            }
            else -> {
                val onClick = first as () -> Unit
                val painter = second as AsyncImagePainter
                // remember keeps one interaction source across recompositions at this position.
                // With indication set to null, a tap on the cropped image shows no visual
                // feedback.
                val interactionSource = remember { MutableInteractionSource() }
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = CallbackAction(onClick, 13)
                            ),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Reached by every selector except 1, which has already returned.
        return Unit
    }
}
