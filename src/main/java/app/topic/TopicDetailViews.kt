/*
 * Builds the topic detail screen in Compose. TopicDetailView gets the view model through Koin and
 * collects its flows into state. That state drives a pull-to-refresh container around
 * TopicDetailContent. The view model is told which topics are visible, and is given the hosting
 * activity once. TopicDetailItemView draws one topic's wallpapers above a sideways-scrolling row
 * of tag chips that open tag detail. The file-level JvmName makes these functions static members
 * of a TopicDetailViews class for Java callers.
 */
@file:JvmName("TopicDetailViews")

package app.topic

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel
import org.koin.androidx.compose.koinViewModel
import recommend.detail.TagDetailLaunchAction
import wallpaper.model.Topic
import app.theme.AppTheme
import app.util.isDark

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopicDetailView() {
    val themeMode = AppTheme.LocalThemeMode.current
    // Resolved once per recomposition and passed down as isDarkTheme.
    val isDarkMode = themeMode.isDark()
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    val viewModel: TopicDetailViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val topics by viewModel.topics.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // The topics are copied into a fresh ArrayList on each recomposition. remember compares keys
    // by equality, so the visibleTopics derivation below is rebuilt only when the list contents
    // change.
    val topicList = ArrayList(topics)
    val showLoadMore by viewModel.showLoadMore.collectAsState()
    val feedAd by viewModel.feedAd.collectAsState()
    // derivedStateOf reads listState on every scroll but triggers recomposition only when this
    // boolean flips.
    val showScrollToTop by remember {
        derivedStateOf { listState.isListScrolledPastStart() }
    }

    // Keyed on topicList so a changed list restarts the derivation with the new items.
    val visibleTopics by remember(topicList) {
        derivedStateOf { listState.visibleItemsOf(topicList) }
    }
    // A new visible set cancels any still-running previous call and relaunches with the latest
    // set.
    LaunchedEffect(visibleTopics) {
        viewModel.onVisibleTopicsChanged(visibleTopics)
    }
    // The Unit key runs this once while the screen stays composed, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.setView(activity)
    }
    // Pulling down calls viewModel.refresh, and the indicator stays up while isRefreshing is true.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = viewModel::refresh,
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors().background),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isRefreshing,
                modifier = androidx.compose.ui.Modifier.align(Alignment.TopCenter),
                containerColor = AppTheme.colors().surface,
                color = AppTheme.colors().primary,
            )
        }
    ) {
        // rememberUpdatedState hands the content State holders that always carry the latest
        // collected values. activity!! requires the screen to be hosted by an activity and throws
        // otherwise.
        TopicDetailContent(
            listState = listState,
            topicState = rememberUpdatedState(uiState),
            wallpapersState = rememberUpdatedState(topics),
            loadingState = rememberUpdatedState(showLoadMore),
            feedItems = topicList,
            activity = activity!!,
            nativeAdState = rememberUpdatedState(feedAd),
            isDarkTheme = isDarkMode,
            scrollTopVisible = rememberUpdatedState(showScrollToTop),
            coroutineScope = scope
        )
    }
}

// Java restart lambdas (recommend.detail.RecommendTopicItemUpdater) call it under this name.
@JvmName("TopicDetailItem")
@Composable
fun TopicDetailItemView(topic: Topic) {
    // Captured here so each tag click can launch tag detail from the hosting activity.
    val activity = LocalActivity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopicWallpaperView(topic, topic.wallpapers)

        // Tags stay on one line and scroll sideways instead of wrapping. Alignment.Start pins the
        // row left inside the centered column.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .align(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val list = topic.tags
            for (tag in list) {
                // clickable comes before padding, so the padded area is part of the tap target.
                Text(
                    text = tag.name,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(0.8.dp, AppTheme.colors().outline.copy(alpha = 0.38f), RoundedCornerShape(8.dp))
                        .background(AppTheme.colors().surface.copy(alpha = 0.8f))
                        .clickable {
                            // Builds the launch action and invokes it immediately on each tap.
                            TagDetailLaunchAction(activity, tag, 3).invoke()
                        }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colors().onSurface.copy(alpha = 0.8f)
                )
            }
        }
    }
}
