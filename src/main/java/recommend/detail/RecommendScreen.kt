/*
 * Shows a pull-to-refresh screen of recommendation sections taken from a Koin-provided view model,
 * with each section drawn as either a wallpaper grid or a list of topics, depending on its type.
 * RecommendScreen collects the recommends flow and hands each entry to RecommendWallpaperView or
 * RecommendTopicsView. RecommendTopicsView uses RecommendTopicItemView for each topic. One
 * LazyListState is shared by the list, the footer's visibility check and the scroll-to-top button.
 * Cards, tags and "view all" pills open other screens through launcher helpers, using the activity
 * taken from LocalActivity.
 */
package recommend.detail

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.refresh.RefreshStates
import app.theme.appColors
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendViewModel
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import kotlinx.coroutines.launch
import navigation.NavigationUtils
import org.koin.androidx.compose.koinViewModel
import com.cheonjaeung.compose.grid.SimpleGridCells
import com.cheonjaeung.compose.grid.VerticalGrid
import ui.components.WallpaperCardView
import wallpaper.model.Recommend
import wallpaper.model.Topic

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecommendScreen() {
    // Created here rather than inside the list, because the footer check, the scroll-to-top flag
    // and the button's scroll action all read or drive this same state.
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()
    val scope = rememberCoroutineScope()
    val viewModel = koinViewModel<RecommendViewModel>()
    // collectAsState() with no initial value is the StateFlow overload, so this reads the flow's
    // current value at once. A null value selects EmptyContent below.
    val recommends by viewModel.recommendsFlow.collectAsState()

    // Becomes true only once item 0 has scrolled fully off the top. While the user is scrolled
    // partway through the first section, the button stays hidden. derivedStateOf makes the screen
    // recompose only when this flag changes.
    val showScrollToTop by remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }

    // Pulling calls viewModel.refresh. Both the box and its custom indicator derive isRefreshing
    // from the same comparison, so the spinner and the gesture state stay in step.
    PullToRefreshBox(
        isRefreshing = viewModel.refreshState.value == RefreshStates.REFRESHING,
        onRefresh = viewModel::refresh,
        state = pullToRefreshState,
        modifier = Modifier.background(appColors.background),
        indicator = {
            Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = viewModel.refreshState.value == RefreshStates.REFRESHING,
                color = appColors.primary,
                containerColor = appColors.surface,
                state = pullToRefreshState,
            )
        },
    ) {
        // True once the last recommend is completely inside the viewport
        val lastRecommendFullyVisible by remember(listState) {
            // The last list item is the footer added after the data items, so totalItemsCount is
            // data.size + 1; hidden, the footer has no height and never counts as visible. For 5
            // recommends, the condition needs index 4 with its bottom edge at or above
            // viewportEndOffset. Wrapping this in derivedStateOf keeps per-frame layout
            // changes from recomposing the screen.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                // Only composed, visible items are searched, so the result is null whenever the
                // last data item is off screen. With no data, totalItemsCount is 1 and the target
                // index is -1, which never matches, so the footer stays hidden.
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull { it.index == layoutInfo.totalItemsCount - 2 }
                lastVisible != null &&
                    lastVisible.offset + lastVisible.size <= layoutInfo.viewportEndOffset
            }
        }
        when {
            // recommends is a delegated property and cannot be smart-cast, so the branch rebinds
            // it to a non-null local through checkNotNull.
            recommends != null -> {
                val recommends = checkNotNull(recommends)
                val data = recommends.data
                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(28.dp)
                ) {
                    // Each data entry becomes one list item. Arrangement.spacedBy(28.dp) also
                    // applies between the last entry and the footer item.
                    items(data.size) { i ->
                        val recommend = remember(key1 = data) {
                            data[i]
                        }
                        // Only the final entry gets extra space. For 5 entries, i = 4 gets 24.dp
                        // and i = 0..3 get 0.dp, so the gap above the footer is 28 + 24 dp.
                        val bottomPadding = remember(data.size, i) {
                            if (i == data.size - 1) {
                                24.dp
                            } else {
                                0.dp
                            }
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = bottomPadding)
                        ) {
                            // Any type other than the two constants leaves an empty Column. It
                            // still occupies a list slot and still receives the 28.dp spacing.
                            when (recommend.type) {
                                Constants.Recommend.TYPE_WALLPAPER -> {
                                    RecommendWallpaperView(recommend)
                                }

                                Constants.Recommend.TYPE_TOPIC -> {
                                    RecommendTopicsView(recommend)
                                }

                                else -> {}
                            }
                        }
                    }
                    // The footer sits inside the list, so it becomes visible only after scrolling
                    // to the end. Its visibility is driven by lastRecommendFullyVisible.
                    item {
                        AnimatedVisibility(
                            visible = lastRecommendFullyVisible,
                            enter = scaleIn(),
                            exit = scaleOut(),
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                Text(
                                    text = "是否只示例站有如此多的好壁纸",
                                    color = appColors.secondaryText,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
                // Placed as a sibling of the LazyColumn inside the refresh box's content, so align
                // pins it over the list at the top-end corner.
                AnimatedVisibility(
                    visible = showScrollToTop,
                    enter = scaleIn(),
                    exit = scaleOut(),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 0.dp, top = 0.dp),
                ) {
                    ActionButton(
                        icon = Icons.Default.KeyboardArrowUp,
                        modifier = Modifier,
                        onClick = {
                            scope.launch {
                                // scrollToItem is a suspend call, so it runs in the remembered
                                // scope. It jumps to the first item without animating.
                                listState.scrollToItem(0)
                            }
                        }
                    )
                }
            }

            else -> {
                // Shown while recommends is null. It stays inside the refresh box, so
                // pull-to-refresh is still available.
                EmptyContent()
            }
        }
    }
}

/**
 * Draws one topic: a gradient-brushed name, a description, a horizontally scrolling strip of fixed
 * 100×182 dp wallpaper cards, and a scrolling row of tag chips. The two scrolling rows each
 * remember their own scroll state.
 */
@Composable
fun RecommendTopicItemView(topic: Topic) {
    val activity = LocalActivity.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = topic.name,
                color = appColors.primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = TextStyle(
                    brush = Brush.linearGradient(
                        colors = appColors.accentColors,
                    )
                )
            )
            Text(
                text = topic.desc,
                color = appColors.primaryText.copy(alpha = 0.8f),
                fontSize = 13.sp
            )
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            topic.wallpapers.forEachIndexed { _, wallpaper ->
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(182.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Each card passes the whole topic along with the tapped wallpaper, with a
                    // fixed 0 as the last argument.
                    WallpaperCardView(wallpaper = wallpaper, onClick = {
                        WallpaperDetailListLaunchAction(activity, wallpaper, topic, 0).invoke()
                    })
                }
            }
        }
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .align(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The modifier order matters for each chip. Clip comes before clickable, so the ripple
            // keeps the rounded shape. Padding comes last, so the padded area is both filled by
            // the background and tappable.
            topic.tags.forEach { tag ->
                Text(
                    text = tag.name,
                    color = appColors.primaryText.copy(alpha = 0.8f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = 0.8.dp,
                            color = appColors.border.copy(alpha = 0.38f),
                            shape = RoundedCornerShape(8.dp),
                        )
                        .background(appColors.background.copy(alpha = 0.8f))
                        .clickable(
                            onClick = {
                                TagDetailLauncher.open(activity, tag)
                            },
                        )
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                )
            }
        }
    }
}

/**
 * Renders a topic-type section. It shows the section title and at most the first two topics, then
 * a "view all" pill that opens RecommendDetailLauncher with index 1.
 */
@Composable
fun RecommendTopicsView(recommend: Recommend) {
    val topics = recommend.topics
    val activity = LocalActivity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = recommend.name,
            modifier = Modifier,
            color = appColors.primaryText,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // With 5 topics, two are drawn while the pill below reports 5. With 1 topic, only that one
        // is drawn.
        topics.take(2).forEach { topic ->
            RecommendTopicItemView(topic = topic)
        }
        // shadow is applied before background, so the shadow sits under the rounded surface.
        // clickable precedes padding, so the whole pill, padding included, responds to taps.
        Text(
            text = "查看全部（${topics.size}）",
            color = appColors.secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = Color.Black.copy(alpha = 0.1f),
                )
                .background(
                    color = appColors.surface,
                    shape = RoundedCornerShape(16.dp),
                )
                .clickable(
                    onClick = {
                        RecommendDetailLauncher.open(
                            context = activity,
                            recommend = recommend,
                            index = 1,
                        )
                    }
                )
                .padding(horizontal = 18.dp, vertical = 10.dp)

        )
    }
}

/**
 * Renders a wallpaper-type section. It shows the title, a three-column grid of at most six cards,
 * and a "view all" pill that opens RecommendDetailLauncher with index 0.
 */
@Composable
fun RecommendWallpaperView(recommend: Recommend) {
    val wallpapers = recommend.wallpapers
    val activity = LocalActivity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = recommend.name,
            modifier = Modifier,
            color = appColors.primaryText,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Three fixed columns; each card fills its cell's width
        VerticalGrid(
            columns = SimpleGridCells.Fixed(3),
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // take(6) across 3 fixed columns gives at most two rows. For example, 7 wallpapers
            // show 6 cards in two full rows, and 4 wallpapers show a row of 3 and a row of 1.
            wallpapers.take(6).forEachIndexed { _, wallpaper ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // If no activity is available, the tap does nothing. The detail screen
                    // receives the full wallpapers list, not just the six cards shown, and its
                    // start result goes to NavigationUtils.handleResult.
                    WallpaperCardView(wallpaper = wallpaper, onClick = {
                        activity?.let { NavigationUtils.handleResult(WallpaperDetailActivity.startActivity(it, wallpaper, wallpapers)) }
                    })
                }
            }
        }
        // The count is wallpapers.size, not the number of cards shown, so with 10 wallpapers the
        // grid shows 6 and the pill reports 10.
        Text(
            text = "查看全部（${wallpapers.size}）",
            color = appColors.secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = Color.Black.copy(alpha = 0.1f),
                )
                .background(
                    color = appColors.surface,
                    shape = RoundedCornerShape(16.dp),
                )
                .clickable(
                    onClick = {
                        RecommendDetailLauncher.open(
                            context = activity,
                            recommend = recommend,
                            index = 0,
                        )
                    }
                )
                .padding(horizontal = 18.dp, vertical = 10.dp)

        )
    }
}
