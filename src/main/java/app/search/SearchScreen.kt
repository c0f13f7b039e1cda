/*
 * Builds the wallpaper search tab with Jetpack Compose. SearchScreen gets SearchViewModel through
 * Koin and collects its flows. It shows one of two layouts, chosen by isSearching. The browsing
 * layout has a fake search bar, a popular-tags grid, a shuffle-tags block and a tag list that
 * keeps loading as it scrolls. The search layout is SearchScreenBody, which gets the result rows.
 * Tapping the fake bar sets isSearching to true. Scrolling to the end of either list asks the view
 * model for more, and pulling down calls refresh. The theme's haze state is the blur source in the
 * browsing list and the blur effect behind SearchBarView.
 */
package app.search

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2
import com.cheonjaeung.compose.grid.SimpleGridCells
import com.cheonjaeung.compose.grid.VerticalGrid
import com.noncurious.wallpaper.android.R
import com.noncurious.wallpaper.android.ui.screen.search.SearchViewModel
import app.theme.AppTheme
import app.system.SystemBars
import app.theme.rememberHazeStyle
import modifiers.noRippleClickable
import app.startup.ActionLambda
import recommend.detail.TagDetailLaunchAction
import ui.components.TagCardView
import wallpaper.model.RecommendTag
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.hazeEffect

/**
 * Shows a section title and a grid of tag tiles, each 100dp tall with rounded corners. Tapping a
 * tile passes that tag to TagDetailLaunchAction with the current activity.
 */
@Composable
fun PopularTagsView(
    tag: List<RecommendTag>
) {
    // LocalActivity can be null, for example in a preview. The value is passed to
    // TagDetailLaunchAction as it is, without a check.
    val activity = LocalActivity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.align(Alignment.Start),
            fontSize = 16.sp,
            text = "热门标签",
            fontWeight = FontWeight.SemiBold,
            color = AppTheme.getAppColors().textPrimary
        )
        // Tags fill two fixed columns from left to right, so five tags make three rows and the
        // last row has one tile. An empty list shows only the title.
        VerticalGrid(
            columns = SimpleGridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            tag.forEach { item ->
                Box(
                    modifier = (
                        Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                    ).clip(RoundedCornerShape(16.dp))
                        .clickable {

                            TagDetailLaunchAction(activity, item, 1).invoke()
                        }, contentAlignment = Alignment.Center
                ) {
                    TagCardView(item)
                    // The name sits over the card at the bottom-left corner. The black overlay
                    // below is declared after it, so it is drawn last and darkens both the card
                    // and the name.
                    Text(
                        modifier = Modifier
                            .align(androidx.compose.ui.Alignment.BottomStart)
                            .padding(12.dp),
                        text = item.name,
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        fontSize = 15.sp
                    )
                    // 添加0.15不透明度黑色层
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.15f))
                    )
                }
            }
        }
    }
}

/**
 * The bar holds no text state of its own. The caller owns searchText and gets every edit through
 * onSearchTextChange. hideSearch is called only from the back arrow.
 */
@Composable
fun SearchBarView(
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    hideSearch: () -> Unit
) {
    // 获取软键盘控制器和焦点请求器
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // This flag is kept with rememberSaveable, so it survives activity recreation. Without it,
    // rotating the screen would run the effect again and reopen the keyboard.
    val hasFocused = rememberSaveable { mutableStateOf(false) }
    // 在Composable组合完成后请求焦点和显示键盘
    LaunchedEffect(Unit) {
        // The effect has the key Unit, so it runs on the first composition only. The flag limits
        // focus and keyboard to the first time the bar appears.
        if (!hasFocused.value) {
            focusRequester.requestFocus()
            keyboardController?.show()
            hasFocused.value = true
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
    ) {
        // Search TextField
        val hazeState = AppTheme.LocalThemeState.current
        val theme = AppTheme.LocalThemeMode.current
        // The tint depends on the current theme mode, so the blurred backdrop matches light or
        // dark themes.
        val hazeTint = SystemBars.hazeTint(theme)
        val hazeStyle = rememberHazeStyle(background = hazeTint)
        // The field draws a haze effect from the same state that SearchScreen's list marks with
        // hazeSource, so content under the bar shows through blurred.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = (
                Modifier
                    .weight(1f)
                    .height(52.dp)
            ).clip(RoundedCornerShape(16.dp))
                .hazeEffect(hazeState, hazeStyle) {
                }
                .padding(horizontal = 16.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.baseline_arrow_back_ios_new_24),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(
                        CircleShape
                    )
                    .noRippleClickable {
                        // The order matters here: clear the query, hide the keyboard, then leave
                        // search mode through hideSearch.
                        onSearchTextChange("")
                        keyboardController?.hide()
                        hideSearch()
                    },
                tint = AppTheme.getAppColors().textPrimary
            )
            // The field is single-line and shows a Search action on the keyboard. That action
            // hides the keyboard before onSearchClick runs, so the keyboard does not cover the
            // results.
            BasicTextField(
                value = searchText,
                onValueChange = { onSearchTextChange(it) },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester) // 绑定焦点请求器
                    .clearFocusOnKeyboardDismiss(),
                singleLine = true,
                textStyle = TextStyle(
                    color = AppTheme.getAppColors().textPrimary,
                    fontSize = 14.sp
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        keyboardController?.hide()
                        onSearchClick()
                    }
                ),
                cursorBrush = SolidColor(AppTheme.getAppColors().textPrimary),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder shows only while the text is empty. It is drawn at 38%
                        // alpha, under the real field in the same Box.
                        if (searchText.isEmpty()) {
                            Text(
                                text = "输入关键词搜索壁纸",
                                style = TextStyle(
                                    color = AppTheme.getAppColors().textPrimary.copy(alpha = 0.38f),
                                    fontSize = 14.sp
                                )
                            )
                        }
                        // innerTextField must be called exactly once in decorationBox, or the
                        // editable text and cursor are not drawn.
                        innerTextField()
                    }
                }
            )
            // Clear button (only shown when text is not empty)
            if (searchText.isNotEmpty()) {
                // The clear icon empties the text, then asks for focus and the keyboard again, so
                // the user can type a new query at once.
                Icon(
                    painter = painterResource(R.drawable.baseline_cancel_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .noRippleClickable {
                            onSearchTextChange("")
                            focusRequester.requestFocus()
                            keyboardController?.show()
                        },
                    tint = AppTheme.getAppColors().textSecondary.copy(alpha = 0.8f)
                )
            }
        }

    }
}

/**
 * A read-only copy of the search bar with no text field. Tapping anywhere on the rounded bar calls
 * onSearchClick. The icon to its right runs an ActionLambda.
 */
@Composable
fun SearchFakeBarView(
    onSearchClick: () -> Unit
) {
    val activity = LocalActivity.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = (
                Modifier
                    .weight(1f)
                    .height(52.dp)
            ).clip(RoundedCornerShape(16.dp))
                .background(AppTheme.getAppColors().surface)
                .clickable { onSearchClick() }
                .padding(horizontal = 16.dp)
        ) {

            Icon(
                painter = painterResource(id = R.drawable.round_search_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.getAppColors().textPrimary
            )
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // 输入框输入关键词搜索壁纸
                Text(
                    text = "输入关键词搜索壁纸",
                    style = TextStyle(
                        color = AppTheme.getAppColors().textPrimary.copy(alpha = 0.38f),
                        fontSize = 14.sp
                    )
                )
            }
        }
        // The icon is outside the clickable bar, so its tap does not also trigger onSearchClick.
        Icon(
            painter = painterResource(id = R.drawable.outline_dashboard_24),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable {
                    ActionLambda(activity, 3).invoke()
                },
            tint = AppTheme.getAppColors().textPrimary
        )
    }

}

/**
 * The tab's root composable. It reads all view-model state here and derives the two load-more
 * triggers. Then it puts either the search body or the browsing list inside one pull-to-refresh
 * container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen() {
    val activity = LocalActivity.current
    // The LazyColumn of the browsing layout uses this state. shouldLoadMore reads its visible
    // items.
    val gridState = rememberLazyListState()


    val hazeState = AppTheme.LocalThemeState.current

    // One state object is shared by the container and its indicator, so the indicator follows the
    // pull.
    val pullState: PullToRefreshState = rememberPullToRefreshState()
    val viewModel: SearchViewModel = koinViewModel()
    val popularTag = viewModel.popularTags.collectAsState()
    val recommendTag = viewModel.recommendTags.collectAsState()
    val shuffleTag = viewModel.shuffleTags.collectAsState()
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    val items = viewModel.items.collectAsState()
    val isLoadingMore = viewModel.isLoadingMore.collectAsState()
    val isSearching = viewModel.isSearching.collectAsState()
    val query = viewModel.searchPreferences.query.collectAsState()
    val searchResults = viewModel.searchResults.collectAsState()
    val searchListState = rememberLazyListState()

    // A copy is made on every recomposition. It is used as the key for shouldLoadMore and as the
    // source of the list items.
    val sourceItems = items.value.toMutableList()

    // 列表滚动到末尾时加载更多
    val shouldLoadMore = remember(sourceItems) {
        derivedStateOf {
            // Example: with 5 items, the LazyColumn shows them at indices 2 to 6. The trigger
            // fires once index 6 or later is visible, and the spinner item at index 7 also counts.
            // When nothing is laid out, the index falls back to 0, and the isNotEmpty check stops
            // a load on an empty list.
            val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // The two sections come first, so the last item's list index is its index plus 2.
            sourceItems.isNotEmpty() && lastVisibleIndex >= sourceItems.size + 1
        }
    }
    // LaunchedEffect restarts only when the Boolean key changes. While the trigger stays true,
    // loadMore runs once. It runs again only after the trigger goes false and back to true.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            viewModel.loadMore()
        }
    }
    // 搜索结果滚动到末尾时加载下一页; the result rows, two wallpapers each, are the whole list.
    val searchRows = ArrayList<Any?>(searchResults.value.chunked(2))
    val shouldSearchMore = remember(searchRows) {
        derivedStateOf {
            val lastVisibleIndex = searchListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With those three rows, the last index is 2, so seeing row 2 triggers the search.
            // When there are no results, nothing is triggered.
            searchRows.isNotEmpty() && lastVisibleIndex >= searchRows.size - 1
        }
    }
    // This effect is keyed on the Boolean in the same way as loadMore, so search(true) runs once
    // each time the end of the list comes into view.
    LaunchedEffect(shouldSearchMore.value) {
        if (shouldSearchMore.value) {
            viewModel.search(true)
        }
    }

    // The refresh callback passes the State holder for popular tags itself, not its current value.
    PullToRefreshBox(
        state = pullState,
        isRefreshing = isRefreshing.value,
        onRefresh = {
            viewModel.refresh(popularTag)
        },
        modifier = Modifier
            .statusBarsPadding()
            .background(AppTheme.getAppColors().background),
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullState,
                isRefreshing = isRefreshing.value,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    ) {
        // While searching, the search bar and the result rows, two wallpapers a row, take the
        // place of the tags.
        if (isSearching.value) SearchScreenBody(hazeState, searchListState, isSearching, viewModel,
            shuffleTag, recommendTag, searchRows, activity!!, query)(this)
        else Column {
        // The fake bar stays above the LazyColumn, so it does not scroll away with the tags.
        Box(modifier = Modifier.padding(top = 10.dp).padding(horizontal = 16.dp)) {
            // Setting isSearching here recomposes this screen into the search layout.
            SearchFakeBarView(onSearchClick = { viewModel.isSearching.value = true })
        }
        // The LazyColumn is the haze source, so SearchBarView's blur effect samples what this list
        // draws.
        LazyColumn(
            state = gridState,
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState)
        ) {
            // Popular tags and shuffle tags take list indices 0 and 1. This offset is the one
            // shouldLoadMore allows for.
            item {
                PopularTagsView(popularTag.value)
            }
            item {
                ShuffleTagsView(shuffleTag.value, onRefresh = { viewModel.shuffle() })
            }
            // Each item opens its detail through TagDetailLaunchAction. The activity is passed as
            // it is, which may be null.
            items(sourceItems) { item ->
                Box(
                    modifier = Modifier.clickable {
                        TagDetailLaunchAction(activity, item, 1).invoke()
                    }
                ) {
                    TagCardView(item)
                }
            }
            // The spinner is added as one more list item while a page is loading, so it sits after
            // the last tag.
            if (isLoadingMore.value) {
                item {
                    CircularProgressIndicator()
                }
            }
        }
        }
    }
}

/**
 * Shows a title row with a refresh control above a wrapping row of tag chips. Tapping a chip opens
 * it through TagDetailLaunchAction. Tapping the refresh control spins its icon and calls
 * onRefresh.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShuffleTagsView(
    tag: List<RecommendTag>,
    onRefresh: () -> Unit
) {
    val activity = LocalActivity.current
    // This is the target angle. Only the animated rotation below is applied to the icon.
    var targetRotation by remember { mutableFloatStateOf(0f) }

    // The angle moves to the target over 600 ms. If the target changes mid-animation, it keeps
    // going from the current angle toward the new one.
    val rotation by animateFloatAsState(
        targetValue = targetRotation,
        animationSpec = tween(durationMillis = 600),
        label = "rotation"
    )
    Column(
        modifier = Modifier
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                fontSize = 16.sp,
                text = "随机标签",
                fontWeight = FontWeight.SemiBold,
                color = AppTheme.getAppColors().textPrimary
            )
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.noRippleClickable {
                    // Adding 360 makes a new target on every tap, so each tap gives one full spin.
                    // After two taps the target is 720, and the icon ends upright each time.
                    targetRotation += 360f
                    onRefresh()
                }
            ) {
                Icon(
                    painter = painterResource(R.drawable.refresh_ccw_dot_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .rotate(rotation),
                    tint = AppTheme.getAppColors().textSecondary
                )

                Text(
                    fontSize = 12.sp,
                    text = "换一批",
                    color = AppTheme.getAppColors().textSecondary
                )
            }
        }


        // Chips wrap onto new lines when the width runs out. animateContentSize smooths the height
        // change when a new batch needs a different number of lines.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            tag.forEach { item ->
                Box(
                    modifier = Modifier.clickable {
                        TagDetailLaunchAction(activity, item, 1).invoke()
                    }
                ) {
                    TagCardView(item)
                }
            }
        }
    }
}
