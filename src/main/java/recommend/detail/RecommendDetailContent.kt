/*
 * Draws the recommend detail screen: a LazyColumn of recommend entries followed by topics, a round
 * blurred back button at the top start, and a bottom-centered ad banner when adState holds an ad.
 * The list is marked as a haze source and the button applies a haze effect, both with the theme
 * state from AppTheme.LocalThemeState, so the button blurs the list content scrolling behind it.
 * As a BoxScope extension it places both overlays with align against the enclosing Box.
 */
package recommend.detail

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import app.theme.AppTheme
import com.noncurious.wallpaper.android.R
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import wallpaper.model.Recommend
import wallpaper.model.Topic

@Composable
fun BoxScope.RecommendDetailContent(
    listState: LazyListState,
    itemsState: State<List<Recommend>>,
    topics: List<Topic>,
    activity: Activity,
    adState: State<TTNativeExpressAd?>,
    dark: Boolean
) {
    // The same instance has to feed both hazeSource and hazeEffect for the blur to pick up the
    // list.
    val themeState = AppTheme.LocalThemeState.current

    // Both the list and the button row apply statusBarsPadding, so the 60dp top padding exceeds
    // the button's 10dp offset plus its 40dp size (50dp) and the first item starts below the
    // button.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .hazeSource(themeState),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 60.dp, bottom = 150.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Recommend entries come first; the topic rows are appended after them in the same list.
        recommendItems(itemsState)
        recommendTopicItems(topics)
    }

    //nav
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopStart)
            .statusBarsPadding()
            .padding(start = 16.dp, top = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 40dp circle is clipped before the haze effect so the blur stays round, and the style
        // follows the dark theme. Tapping it finishes the activity.
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .size(40.dp)
                .clip(CircleShape)
                .hazeEffect(
                    themeState,
                    hazeStyle(dark)
                ) {}
                .clickable(onClick = { activity.finish() }),
            contentAlignment = Alignment.Center
        ) {
            // The icon is tinted from the app colors at 20dp, half the 40dp circle.
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.getAppColors().iconTint
            )
        }
    }

    //ad
    if (adState.value != null) {
        // No update block is passed, so the container is filled once by the factory with the ad
        // held at that moment; the view leaves composition when adState becomes null.
        AndroidView(
            factory = { context -> createAdContainer(context, adState) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = 5.dp)
        )
    }
}
