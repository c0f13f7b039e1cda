/*
 * Composes the tag detail screen: it collects the view model's tag, wallpaper, refreshing and
 * loading-more flows, derives scroll-position and end-of-list state from the list, and renders
 * TagDetailContent inside a pull-to-refresh box. Pulling calls viewModel.refresh, and the
 * indicator reads the same isRefreshing state. Two effects run: one restarts whenever the
 * end-reached value changes, and the other runs once with the activity.
 */
package tagdetail

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.search.ListLoadState
import app.theme.AppColors
import app.theme.LocalThemeMode
import app.theme.appColors
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel
import app.util.isDarkTheme
import org.koin.compose.viewmodel.koinViewModel
import recommend.detail.IsListScrolledPastStart
import recommend.detail.RefreshIndicator

// 标签详情视图
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TagDetailView() {
    val theme = LocalThemeMode.current
    val isDark = isDarkTheme(theme)
    // (列表状态+下拉刷新状态)
    val listState = rememberLazyListState()
    val refreshState = rememberPullToRefreshState()
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    // (视图模型)
    val viewModel = koinViewModel<TagDetailViewModel>()
    // state（状态）
    val tagInfo = viewModel.tagInfo.collectAsState()
    val wallpaperList = viewModel.wallpaperList.collectAsState()
    val isRefreshing = viewModel.isRefreshing.collectAsState()  // (刷新状态)
    // A new mutable copy is made on every recomposition; because the endReached remember is keyed
    // on it, the end-of-list state is rebuilt only when the list contents differ.
    val wallpapers = wallpaperList.value.toMutableList()     // (壁纸列表)
    val isLoadingMore = viewModel.isLoadingMore.collectAsState()
    // (衍生状态)
    val showScrollToTop = remember {
        // Built once with no key, which holds because listState is itself remembered and never
        // replaced.
        derivedStateOf(recommend.detail.IsListScrolledPastStart(listState, 1))
    }
    val endReached = remember(wallpapers) {
        derivedStateOf(listState.ListLoadState(items = wallpapers))
    }
    // effect（效果）
    LaunchedEffect(endReached.value) {
        // Each change of endReached.value cancels the previous run and starts this one again.
        LoadedScrollEffect(endReached, viewModel)
    }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once when the view enters composition and recomposition does
        // not restart it.
        viewModel.ActivityLaunchEffect(activity)
    }
    // render（渲染）
    val modifier = Modifier
        .fillMaxSize()
        .background(appColors.background)
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = viewModel::refresh,
        modifier = modifier,
        state = refreshState,
        indicator = {
            RefreshIndicator(refreshState, isRefreshing)
        },
    ) {
        TagDetailContent(
            listState = listState,
            tagInfo = tagInfo,
            wallpaperList = wallpaperList,
            wallpapers = wallpapers,
            activity = activity,
            isLoadingMore = isLoadingMore,
            isDark = isDark,
            showScrollToTop = showScrollToTop,
            scope = scope,
        )
    }
}
