package com.noncurious.wallpaper.android.ui.screen.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recommend.WallpaperRepository
import app.wallpaper.screen.RandomPageLoader
import app.wallpaper.screen.RandomPageReloader
import app.wallpaper.state.RefreshStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wallpaper.model.Wallpaper

/**
 * The wallpapers the feed shows.
 */
data class WallpaperItems(val items: List<Wallpaper>)

/**
 * The shuffled wallpaper feed (GET wallpapers/shuffle). Page 1 comes with a new seed, later pages
 * keep it, so the order holds while scrolling.
 */
class WallpaperViewModel(private val wallpaperRepository: WallpaperRepository) : ViewModel() {

    private val feed = MutableStateFlow<WallpaperItems?>(null)

    // Null until the first page arrives.
    val wallpapers: StateFlow<WallpaperItems?> = feed

    val canLoadNextPage: MutableState<Boolean> = mutableStateOf(false)

    val refreshState: MutableState<RefreshStates> = mutableStateOf(RefreshStates.Idle)

    val loadState: State<RefreshStates>
        get() = refreshState

    private val seed = mutableIntStateOf(0)

    // The seed of the pages loaded so far; the feed hands it back for the next page.
    val loadedCount: State<Int>
        get() = seed

    private val page = mutableIntStateOf(0)

    // The last page loaded, 0 before the first.
    val pageIndex: State<Int>
        get() = page

    init {
        viewModelScope.launch { RandomPageLoader(this@WallpaperViewModel)() }
    }

    fun refresh() {
        refreshState.value = RefreshStates.Refreshing
        viewModelScope.launch { RandomPageReloader(this@WallpaperViewModel)() }
    }

    /**
     * Page 1 replaces the feed, a later page extends it; a failed load keeps it. Either way the
     * state goes back to Idle.
     */
    suspend fun loadPage(seed: Int, page: Int) {
        wallpaperRepository.fetchShuffled(seed, page, PAGE_SIZE).onSuccess { list ->
            val shown = if (page == 1) emptyList() else feed.value?.items.orEmpty()
            feed.value = WallpaperItems(shown + list.wallpapers)
            canLoadNextPage.value = list.hasNextPage
            this.seed.intValue = seed
            this.page.intValue = page
        }
        refreshState.value = RefreshStates.Idle
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
