/*
 * Shows a pull-to-refresh screen of topics, taken from a TopicsViewModel supplied through Koin.
 * TopicsScreen turns the view model's topics and selected date into Compose state and derives two
 * flags from the scroll position. It runs effects when the screen starts, when the date changes
 * and when one derived flag flips, and hands the shared list state, loading flag and coroutine
 * scope to TopicsContentLambda for the body. Each topic is drawn by TopicItemView, which calls
 * TopicWallpaperView, which shows a DateBox when the topic has a date.
 */
package app.topic

import android.icu.text.DateFormat
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.fling.FlingAction
import app.refresh.RefreshStates
import app.theme.AppTheme
import app.ui.compose.ComposeLambdaAdapter
import ui.components.WallpaperCardView
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import org.koin.compose.viewmodel.koinViewModel
import recommend.detail.IsListScrolledPastStart
import recommend.detail.WallpaperDetailListLaunchAction
import wallpaper.model.Topic
import wallpaper.model.Wallpaper
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import util.today
import java.util.Date
import java.util.Locale
import java.time.ZoneId

/**
 * Keeps all state in remember and state holders, so a recomposition does not reset scroll
 * position, flags or effects.
 */
@Composable
fun TopicsScreen() {
    // One list state is shared by both derived flags and the content lambda, so all of them read
    // the same scroll position.
    val listState = rememberLazyListState()
    val hazeState = AppTheme.LocalThemeState.current
    val pullToRefreshState = rememberPullToRefreshState()
    val appScope = rememberCoroutineScope()
    val activity = LocalActivity.current

    val topicsViewModel: TopicsViewModel = koinViewModel()
    val topics = topicsViewModel.topics.collectAsState()
    val date = topicsViewModel.selectedDate.collectAsState()
    // derivedStateOf recomputes only when state it reads changes, and remember stops a fresh
    // derivation from being built on each recomposition.
    val isListScrolled = remember {
        derivedStateOf(IsListScrolledPastStart(listState, 3))
    }
    // A single loading flag is shared by the start effect, the date effect and the content, so a
    // write by one is seen by the others.
    val isLoading = remember { mutableStateOf(false) }

    // Runs on every ON_START, so coming back to the screen from the background triggers it again,
    // not only the first entry.
    LifecycleEventEffect(
        Lifecycle.Event.ON_START,
        onEvent = FlingAction(20, date, isLoading)
    )

    // Keyed on the date value, so a new selected date cancels the running coroutine and starts a
    // fresh one with the new date.
    LaunchedEffect(date.value, TagClickLambda(date, isLoading))

    val fabVisible = remember {
        // Derived from both the list state and the topics, so it can change when the user scrolls
        // or when the topics reload.
        derivedStateOf(FlingAction<Boolean>(21, listState, topics))
    }
    // Keyed on the Boolean itself, so the updater runs again only when the flag actually flips,
    // not on every scroll frame.
    LaunchedEffect(fabVisible.value, RecommendTopicItemUpdater(fabVisible, topicsViewModel))

    // The indicator shows as refreshing only while refreshState equals REFRESHING; pulling calls
    // the view model's refresh through a bound reference.
    PullToRefreshBox(
        isRefreshing = topicsViewModel.refreshState.value == RefreshStates.REFRESHING,
        onRefresh = topicsViewModel::refresh,
        modifier = Modifier.background(AppTheme.getAppColors().background),
        state = pullToRefreshState,
        indicator = { ComposeLambdaAdapter(7, topicsViewModel, pullToRefreshState)(this, null, null) },
        content = { TopicsContentLambda(
            hazeState,
            listState,
            topics,
            topicsViewModel,
            isListScrolled,
            isLoading,
            appScope
        )(this) }
    )
}

/**
 * Draws a small card with the month over the day of the month, plus a badge when the date equals
 * LocalDate.today.
 */
@Composable
fun DateBox(date: LocalDate) {
    val isToday = date == LocalDate.today

    Box(contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(42.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(12.dp),
                    spotColor = Color.Black.copy(alpha = 0.3f) // 自定义阴影颜色
                )
                .background(AppTheme.getAppColors().surface),
            contentAlignment = Alignment.Center
        ) {
            // Negative spacing pulls the month and the day closer together so both fit inside the
            // 42 dp box.
            Column(
                verticalArrangement = Arrangement.spacedBy((-3).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // DateFormat needs a Date, so the day is turned into its start-of-day instant in
                // the default zone; formatting in that same zone gives back the same day. For 5
                // March this shows Mar over 5, with the month always in English because of
                // Locale.US.
                Text(
                    DateFormat.getPatternInstance("MMM", Locale.US).format(
                        Date.from(
                            date.toJavaLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
                        )
                    ),
                    color = AppTheme.getAppColors().accent,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold
                )

                Text(
                    date.toJavaLocalDate().dayOfMonth.toString(),
                    color = AppTheme.getAppColors().primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // zIndex keeps the badge above the shadowed box, and the negative offset lifts it over the
        // box's top edge. Background comes before padding, so the pill also covers the padding.
        if (isToday) {
            Text(
                text = "今天",
                color = Color.White,
                fontSize = 8.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .zIndex(1f)
                    .align(Alignment.TopCenter)
                    .offset(0.dp, (-10).dp) // 调整位置
                    .background(
                        AppTheme.getAppColors().accent,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.dp)
            )
        }
    }
}

/**
 * Takes at most four wallpapers. A topic with fewer shows only those, and an empty list shows the
 * header and the button with no cards.
 */
@Composable
fun TopicItemView(topic: Topic) {
    val activity = LocalActivity.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val list = topic.wallpapers.take(4)

        TopicWallpaperView(topic, list)

        // The order of modifiers matters here: shadow is drawn under the background, and clickable
        // comes before padding, so the whole padded pill is the touch target.
        Text(
            text = "查看全部",
            color = AppTheme.getAppColors().secondaryText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = Color.Black.copy(alpha = 0.1f)
                )
                .background(
                    AppTheme.getAppColors().surface,
                    RoundedCornerShape(16.dp)
                )
                .clickable(onClick = FlingAction(19, activity, topic))
                .padding(horizontal = 18.dp, vertical = 10.dp)
        )
    }
}

/**
 * Emits a Row and a FlowRow straight into the caller's layout, which stacks them one under the
 * other.
 */
@Composable
fun TopicWallpaperView(topic: Topic, wallpapers: List<Wallpaper>) {
    val activity = LocalActivity.current

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                topic.name,
                color = AppTheme.getAppColors().primaryText,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(topic.desc, color = AppTheme.getAppColors().secondaryText, fontSize = 14.sp)
        }
        // The weighted spacer takes up all the free width, which pushes the DateBox to the right
        // edge.
        Spacer(Modifier.weight(1f))
        // A topic without a date gets no badge, and its header takes the full width.
        topic.date?.let { DateBox(it) }
    }

    // Weights share out the free space of each row separately. With three wallpapers, the third
    // sits alone in its row and fills the full width.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp), // 水平间距
        verticalArrangement = Arrangement.spacedBy(10.dp), // 行间距
        maxItemsInEachRow = 2, // 每行最多2个Box
    ) {
        for (wallpaper in wallpapers) {
            // Two cards share a row by weight. FlowRow asks a weighted card its least width, which
            // the image (a SubcomposeLayout) cannot answer; the fixed width answers it, and the
            // weight's width wins when the card is measured.
            Box(
                modifier = Modifier
                    .weight(1f).width(0.dp)
                    .height(240.dp), contentAlignment = Alignment.Center
            ) {
                // A new launch action is built for each card, holding the activity, the wallpaper
                // and its topic. Its invoke is passed as the click handler.
                WallpaperCardView(
                    wallpaper, onClick = WallpaperDetailListLaunchAction(
                        activity,
                        wallpaper,
                        topic,
                        1
                    )::invoke
                )

            }
        }
    }
}
