package com.noncurious.wallpaper.android.ui.screen.recommend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recommend.RecommendRepository
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import recommend.detail.endRefresh
import recommend.detail.loadDetail
import wallpaper.model.Recommend

/**
 * One recommend section, opened by RecommendDetailActivity with the section as extra "recommend".
 * It shows the section it was given at once and reloads it by id.
 */
class RecommendDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val recommendRepository: RecommendRepository,
) : ViewModel() {

    private val detail = MutableStateFlow(savedStateHandle.get<Recommend>(RecommendDetailActivity.RECOMMEND))

    val recommend: StateFlow<Recommend?> = detail

    // Set by the pull to refresh; endRefresh clears it once the reload is done.
    val _refreshing = MutableStateFlow(false)

    val refreshing: StateFlow<Boolean>
        get() = _refreshing

    // The banner ad at the bottom; the ad's dislike sets it back to null.
    val detailState = MutableStateFlow<TTNativeExpressAd?>(null)

    val adState: StateFlow<TTNativeExpressAd?>
        get() = detailState

    init {
        viewModelScope.launch { loadDetail(this@RecommendDetailViewModel) }
    }

    fun refresh() {
        _refreshing.value = true
        viewModelScope.launch { endRefresh(this@RecommendDetailViewModel) }
    }

    suspend fun load() {
        loadData()
    }

    /**
     * A failed load keeps the section shown.
     */
    suspend fun loadData() {
        val id = detail.value?.id ?: return
        recommendRepository.fetchRecommend(id).onSuccess { detail.value = it }
    }
}
