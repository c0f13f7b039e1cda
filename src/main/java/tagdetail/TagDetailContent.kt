/*
 * Lays out the tag detail screen inside a box. A lazy column is the blur source, and the back and
 * scroll-to-top buttons are drawn over it as glass that blurs the list beneath them. The list's
 * items depend on state read during composition (tag info, the ad and paging progress), so each
 * change of that state recomposes the list. Rows come from the plain wallpapers list.
 */
package tagdetail

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.search.ItemContent
import app.theme.LocalThemeState
import app.theme.appColors
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.noncurious.wallpaper.android.R
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.viewmodel.koinViewModel
import recommend.detail.ItemsContent
import recommend.detail.LaunchLoadAction
import recommend.detail.hazeStyle
import ui.components.ScrollToTopButton
import wallpaper.model.RecommendTag
import wallpaper.model.Wallpaper

/**
 * The tag detail's list and its overlays: the tag's header, the banner ad once loaded, its
 * wallpapers two to a row and a spinner while the next page loads; a round back button and, once
 * the list has scrolled, a scroll-to-top button. [isDark] picks the dark glass.
 */
@Composable
fun BoxScope.TagDetailContent(
    listState: LazyListState,
    tagInfo: State<RecommendTag?>,
    wallpaperList: State<List<Wallpaper>>,
    wallpapers: List<Wallpaper>,
    activity: Activity?,
    isLoadingMore: State<Boolean>,
    isDark: Boolean,
    showScrollToTop: State<*>,
    scope: CoroutineScope,
    adState: State<TTNativeExpressAd?> = koinViewModel<TagDetailViewModel>().tagState.collectAsState(),
) {
    // The same haze state is the source on the list and the effect on the back button, so the
    // button blurs whatever list content scrolls under it.
    val hazeState = LocalThemeState.current
    // Pairs the wallpapers into rows of two, and an odd count leaves a last row with one item:
    // five wallpapers give rows of 2, 2 and 1.
    val rows = wallpapers.chunked(2)
    // The 60dp top padding keeps the first item clear of the back button below the status bar
    // inset, since that button is 10dp down and 40dp tall.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .hazeSource(hazeState),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 60.dp, bottom = 40.dp),
    ) {
        // The header and ad items exist only while their state is non-null, so the position of the
        // first wallpaper row shifts by up to two as they load.
        if (tagInfo.value != null) {
            item { ItemContent(tagInfo, 1)(this) }
        }
        if (adState.value != null) {
            item { ItemContent(adState, 3)(this) }
        }
        // One lazy item per row. ItemsContent(rows, activity, 0) builds the row renderer, which is
        // then invoked with the row index.
        items(rows.size) { index ->
            Box(modifier = Modifier.padding(top = 10.dp)) {
                ItemsContent(rows, activity, 0)(index)
            }
        }
        // The spinner item comes after the last row and exists only while a page loads, so it
        // shows at the list's end.
        if (isLoadingMore.value) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    // The back button is a 40dp circle blurred over the list. A tap finishes the activity, and it
    // does nothing when activity is null.
    Box(
        modifier = Modifier
            .align(Alignment.TopStart)
            .statusBarsPadding()
            .padding(start = 16.dp, top = 10.dp)
            .size(40.dp)
            .clip(CircleShape)
            .hazeEffect(hazeState, hazeStyle(isDark)) {}
            .clickable { activity?.finish() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = appColors.iconTint
        )
    }

    // showScrollToTop is typed State<*>, so only a value equal to true shows the button, and any
    // other value, null included, hides it.
    AnimatedVisibility(
        visible = showScrollToTop.value == true,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .statusBarsPadding()
            .padding(top = 10.dp),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        // The click callback is the invoke of a LaunchLoadAction built over scope and listState
        // with kind 1, and that action is created anew on each recomposition.
        ScrollToTopButton(LaunchLoadAction(scope, listState, 1)::invoke)
    }
}
