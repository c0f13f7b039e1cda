package com.noncurious.wallpaper.android.ui.screen.recommend

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recommend.RecommendRepository
import app.wallpaper.state.RefreshStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wallpaper.model.RecommendList

/**
 * The recommend feed: the sections of GET recommends. A failed load keeps the sections already
 * shown.
 */
class RecommendViewModel(private val recommendRepository: RecommendRepository) : ViewModel() {

    private val recommends = MutableStateFlow<RecommendList?>(null)

    // Null until the first load succeeds.
    val recommendsFlow: StateFlow<RecommendList?> = recommends

    val refreshState: MutableState<RefreshStates> = mutableStateOf(RefreshStates.Idle)

    // The pull-to-refresh indicator reads the same state under this name.
    val loadState: State<RefreshStates>
        get() = refreshState

    init {
        viewModelScope.launch { loadData() }
    }

    fun refresh() {
        refreshState.value = RefreshStates.Refreshing
        viewModelScope.launch { loadData() }
    }

    suspend fun loadData() {
        recommendRepository.fetchRecommendList().onSuccess { recommends.value = it }
        refreshState.value = RefreshStates.Idle
    }
}
