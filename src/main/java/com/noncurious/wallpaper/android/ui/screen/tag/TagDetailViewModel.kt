package com.noncurious.wallpaper.android.ui.screen.tag

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.ExpressAdLoader
import app.image.compose.DispatchInvoker
import app.recommend.TagRepository
import app.recommend.WallpaperRepository
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tagdetail.LoadPageAction
import tagdetail.TagDetailLoadAction
import tagdetail.TagLoadAction
import wallpaper.model.RecommendTag
import wallpaper.model.Wallpaper

/**
 * One tag, opened by TagDetailActivity with the tag as extra "tag": the tag (GET tags/{id}) and
 * pages of its wallpapers (GET wallpapers/by-tag).
 */
class TagDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val wallpaperRepository: WallpaperRepository,
    private val tagRepository: TagRepository,
) : ViewModel() {

    private val tag = MutableStateFlow(savedStateHandle.get<RecommendTag>(TagDetailActivity.TAG))

    // The tag passed in until the reload arrives.
    val tagInfo: StateFlow<RecommendTag?> = tag

    private val wallpapers = MutableStateFlow<List<Wallpaper>>(emptyList())

    val wallpaperList: StateFlow<List<Wallpaper>> = wallpapers

    private val seedNumber = MutableStateFlow(0)

    // The shuffle seed of the pages loaded so far.
    val seed: StateFlow<Int> = seedNumber

    private val pageNumber = MutableStateFlow(0)

    val page: StateFlow<Int> = pageNumber

    val refreshing = MutableStateFlow(false)

    val isRefreshing: StateFlow<Boolean>
        get() = refreshing

    val loadingMore = MutableStateFlow(false)

    val isLoadingMore: StateFlow<Boolean>
        get() = loadingMore

    // The banner ad; the ad's dislike sets it back to null.
    val tagState = MutableStateFlow<TTNativeExpressAd?>(null)

    init {
        viewModelScope.launch { TagLoadAction(this@TagDetailViewModel)() }
        viewModelScope.launch { LoadPageAction(this@TagDetailViewModel)() }
    }

    fun refresh() {
        refreshing.value = true
        viewModelScope.launch { TagDetailLoadAction(this@TagDetailViewModel)(this) }
    }

    /**
     * A failed load keeps the tag shown.
     */
    suspend fun loadTag() {
        val id = tag.value?.id ?: return
        tagRepository.fetchTag(id).onSuccess { tag.value = it }
    }

    /**
     * Page 1 replaces the wallpapers, a later page extends them; a failed load keeps them.
     */
    suspend fun loadWallpapers(seed: Int, page: Int) {
        val id = tag.value?.id ?: return
        wallpaperRepository.fetchByTag(id, seed, page, PAGE_SIZE).onSuccess { list ->
            wallpapers.value = if (page == 1) list.wallpapers else wallpapers.value + list.wallpapers
            seedNumber.value = seed
            pageNumber.value = page
        }
    }

    /**
     * Asks for the banner ad once the screen has its activity.
     */
    fun ActivityLaunchEffect(activity: Activity?) {
        if (activity == null) return
        val slot = AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID").setExpressViewAcceptedSize(300f, 75f).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(
            slot,
            ExpressAdLoader(
                activity,
                { ad: Any? ->
                    tagState.value = ad as TTNativeExpressAd
                    ad.render()
                },
                DispatchInvoker(this, 26)
            )
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
