/*
 * Composes the recommend detail screen: it gets the view model from Koin, collects its recommend,
 * refreshing and ad state flows, and wraps the content in a pull-to-refresh box whose refresh
 * calls the view model. A banner ad load starts when the screen enters composition. The recommend,
 * its topics, the activity and the dark-theme flag are passed down to the content.
 */
package recommend.detail

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.AppTheme.LocalThemeMode
import app.util.isDarkTheme
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

@Composable
fun RecommendDetailView() {
    val dark = isDarkTheme(LocalThemeMode.current)
    val listState = rememberLazyListState()
    val pullRefreshState = rememberPullToRefreshState()
    val activity = LocalActivity.current
    val detailViewModel: RecommendDetailViewModel = koinViewModel()
    val recommend by detailViewModel.recommend.collectAsState()
    val isRefreshing by detailViewModel.refreshing.collectAsState()

    // A null recommend gives no topics rather than failing.
    val topics = recommend?.topics.orEmpty()
    // Kept as a State object rather than delegated, so its value is read inside the content rather
    // than here.
    val adState = detailViewModel.adState.collectAsState()

    // Keyed on Unit, so the ad load runs once per entry into composition and is cancelled when the
    // screen leaves.
    LaunchedEffect(Unit) {
        (LoadRecommendBannerAd(detailViewModel, activity, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = detailViewModel::refresh,
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.appColors.background),
        state = pullRefreshState,
        indicator = {
            RefreshIndicator(
                state = pullRefreshState,
                isRefreshing = isRefreshing,
            )
        },
    ) {
        // listOfNotNull gives zero or one item, and activity!! throws if there is no hosting
        // Activity.
        RecommendDetailContent(
            listState = listState,
            itemsState = rememberUpdatedState(listOfNotNull(recommend)),
            topics = topics,
            activity = activity!!,
            adState = adState,
            dark = dark,
        )
    }
}
