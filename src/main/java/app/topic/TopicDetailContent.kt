/*
 * Lays out the topic detail screen as layers in the caller's Box: a full-screen feed list, a back
 * button that finishes the activity, an animated scroll-to-top button and, once one has loaded, a
 * bottom native ad. Later Box children draw on top, so the list comes first and the overlays stay
 * above it. The list is marked as a blur source on LocalBlurState, and the back button's
 * hazeEffect reads that same state to blur what scrolls beneath it.
 */
package app.topic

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.noncurious.wallpaper.android.R
import dev.chrisbanes.haze.hazeEffect
import effect.blurSource
import kotlinx.coroutines.CoroutineScope
import recommend.detail.LaunchLoadAction
import style.blurStyle
import theme.LocalBlurState
import theme.appColors
import ui.components.ScrollToTopButton

/**
 * Being a BoxScope extension lets the overlays call align, so this must be called inside a Box.
 */
@Composable
fun BoxScope.TopicDetailContent(
    listState: LazyListState,
    topicState: State<*>,
    wallpapersState: State<*>,
    loadingState: State<*>,
    feedItems: ArrayList<*>,
    activity: Activity,
    nativeAdState: State<TTNativeExpressAd?>,
    isDarkTheme: Boolean,
    scrollTopVisible: State<Boolean>,
    coroutineScope: CoroutineScope,
) {
    // The 60dp top padding clears the back button row (10dp offset plus the 40dp button), so the
    // first item starts below it. The 150dp at the bottom lets the last items scroll up past the
    // bottom ad.
    LazyColumn(
        modifier = Modifier.fillMaxSize().statusBarsPadding().blurSource(LocalBlurState.current),
        state = listState,
        contentPadding = PaddingValues(top = 60.dp, bottom = 150.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        topicDetailItems(feedItems, topicState, wallpapersState, loadingState, activity)
    }

    // Back button in the top start corner
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopStart)
            .statusBarsPadding()
            .padding(start = 16.dp, top = 10.dp),
    ) {
        // The clip comes before hazeEffect, so the blur stays inside the 40dp circle; the empty
        // block adds nothing beyond blurStyle.
        val backButtonModifier = Modifier.align(Alignment.CenterStart).size(40.dp).clip(CircleShape).hazeEffect(
            LocalBlurState.current,
            blurStyle(isDarkTheme),
        ) { }
        // Because clickable follows the clip, the press feedback stays circular; finishing the
        // activity closes this screen.
        Box(
            modifier = backButtonModifier.clickable { activity.finish() },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_ios),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = appColors().contentColor,
            )
        }
    }

    // Reading scrollTopVisible.value here recomposes this composable when the flag flips, which
    // triggers the fade and scale transitions.
    AnimatedVisibility(
        visible = scrollTopVisible.value,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .statusBarsPadding()
            .padding(top = 10.dp),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        // Kind 2 selects LaunchLoadAction's scroll-to-top block, which animates listState back to
        // item 0 in coroutineScope.
        ScrollToTopButton(LaunchLoadAction(coroutineScope, listState, 2)::invoke)
    }

    // Native ad pinned to the bottom once it has loaded
    if (nativeAdState.value != null) {
        // The !! relies on the null check just above; factory runs when the view enters
        // composition and returns the ad's expressAdView.
        AndroidView(
            factory = { nativeAdState.value!!.expressAdView },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 5.dp),
        )
    }
}
