package com.noncurious.wallpaper.android.ui.screen.topic

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.ExpressAdRenderer
import app.recommend.TopicRepository
import app.recommend.WallpaperRepository
import app.topic.AdDismissAction
import app.topic.AdLoadedCallback
import app.topic.LoadNextPageCoroutine
import app.topic.TopicDetailCoroutine
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wallpaper.model.Topic
import wallpaper.model.Wallpaper

/**
 * One topic, opened by TopicDetailActivity with the topic as extra "topic": the topic itself
 * (GET topics/{id}) and pages of the wallpapers recommended for it.
 */
class TopicDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val topicRepository: TopicRepository,
    private val wallpaperRepository: WallpaperRepository,
) : ViewModel() {

    private val topic = MutableStateFlow(savedStateHandle.get<Topic>(TopicDetailActivity.TOPIC))

    // The topic shown in the header; the one passed in until the reload arrives.
    val uiState: StateFlow<Topic?> = topic

    private val wallpapers = MutableStateFlow<List<Wallpaper>>(emptyList())

    // The wallpapers recommended for the topic, page after page.
    val topics: StateFlow<List<Wallpaper>> = wallpapers

    private val seed = MutableStateFlow(0)

    // The shuffle seed of the pages loaded so far.
    val pageKey: StateFlow<Int> = seed

    private val page = MutableStateFlow(0)

    val currentPage: StateFlow<Int> = page

    private var hasNextPage = false

    val refreshing = MutableStateFlow(false)

    val isRefreshing: StateFlow<Boolean>
        get() = refreshing

    val loadingMore = MutableStateFlow(false)

    val showLoadMore: StateFlow<Boolean>
        get() = loadingMore

    val headerAd = MutableStateFlow<TTNativeExpressAd?>(null)

    // The feed ad pinned at the bottom of the screen.
    val footerAd = MutableStateFlow<TTNativeExpressAd?>(null)

    val feedAd: StateFlow<TTNativeExpressAd?>
        get() = footerAd

    init {
        refresh()
    }

    fun refresh() {
        refreshing.value = true
        viewModelScope.launch { TopicDetailCoroutine(this, this@TopicDetailViewModel) }
    }

    /**
     * A failed load keeps the topic shown.
     */
    suspend fun loadDetail() {
        val id = topic.value?.id ?: return
        topicRepository.fetchTopic(id).onSuccess { topic.value = it }
    }

    /**
     * Page 1 replaces the wallpapers, a later page extends them; a failed load keeps them.
     */
    suspend fun loadTopics(seed: Int, page: Int) {
        val id = topic.value?.id ?: return
        wallpaperRepository.fetchRecommendedByTopic(id, seed, page, PAGE_SIZE).onSuccess { list ->
            wallpapers.value = if (page == 1) list.wallpapers else wallpapers.value + list.wallpapers
            this.seed.value = seed
            this.page.value = page
            hasNextPage = list.hasNextPage
        }
    }

    /**
     * Loads the next page once the last wallpaper is on screen, unless a load is running or there
     * is no next page.
     */
    fun onVisibleTopicsChanged(visible: List<*>) {
        val last = wallpapers.value.lastOrNull() ?: return
        if (last in visible && hasNextPage && !loadingMore.value && !refreshing.value) {
            loadingMore.value = true
            viewModelScope.launch { LoadNextPageCoroutine(this@TopicDetailViewModel) }
        }
    }

    /**
     * Asks for the feed ad once the screen has its activity; it is shown once rendered.
     */
    fun setView(activity: Activity?) {
        if (activity == null) return
        val slot = AdSlot.Builder().setCodeId("YOUR_FEED_CODE_ID").setExpressViewAcceptedSize(300f, 75f).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(
            slot,
            ExpressAdRenderer(activity, AdDismissAction(this), AdLoadedCallback(this, 1))
        )
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
