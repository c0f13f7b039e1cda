package com.noncurious.wallpaper.android.ui.screen.search

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recommend.SearchRepository
import app.recommend.TagRepository
import app.search.SearchQueryTask
import app.search.SearchViewModelLoadTask
import app.search.SearchViewModelRefreshTask
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wallpaper.model.RecommendTag
import wallpaper.model.Wallpaper

/**
 * The text typed into the search bar.
 */
class SearchPreferences {
    val query = MutableStateFlow("")
}

/**
 * The discover tab: popular tags (GET tags/popular), a shuffled batch (GET tags/shuffle), a list
 * of more tags that grows batch by batch, and the keyword search (GET search). A failed load keeps
 * what was shown.
 */
class SearchViewModel(
    private val tagRepository: TagRepository,
    private val searchRepository: SearchRepository,
) : ViewModel() {

    val popularTags = MutableStateFlow<List<RecommendTag>>(emptyList())

    val shuffleTags = MutableStateFlow<List<RecommendTag>>(emptyList())

    // The tags listed below the two sections.
    val items = MutableStateFlow<List<RecommendTag>>(emptyList())

    val isRefreshing = MutableStateFlow(false)

    val isLoadingMore = MutableStateFlow(false)

    val searchPreferences = SearchPreferences()

    // The search results, page after page.
    val searchResults = MutableStateFlow<List<Wallpaper>>(emptyList())

    // The tags of the wallpapers found, for narrowing the search.
    val recommendTags = MutableStateFlow<List<RecommendTag>>(emptyList())

    // The width limit of the last search; the backend takes none, so it is only handed on.
    val minWidthFlow = MutableStateFlow<Int?>(null)

    // The last search page loaded, 0 before the first.
    val pageFlow = MutableStateFlow(0)

    // True while a search runs.
    val searchSources = MutableStateFlow(false)

    // True while the screen shows the search bar and its results instead of the tags.
    val isSearching = MutableStateFlow(false)

    private var searchSeed = 0

    init {
        viewModelScope.launch { SearchViewModelLoadTask(this@SearchViewModel)(this) }
    }

    suspend fun load() {
        tagRepository.fetchPopularTags().onSuccess { popularTags.value = it }
        tagRepository.fetchShuffleTags().onSuccess { shuffleTags.value = it }
        tagRepository.fetchShuffleTags().onSuccess { items.value = it }
    }

    /**
     * Reloads the sections; the screen passes the popular tags it shows, which the reload
     * replaces.
     */
    fun refresh(popularTags: State<List<RecommendTag>>) {
        isRefreshing.value = true
        viewModelScope.launch { SearchViewModelRefreshTask(this@SearchViewModel)(this) }
    }

    suspend fun refresh() {
        load()
        isRefreshing.value = false
    }

    /**
     * Adds a batch of tags not yet listed; a batch with no new tag adds nothing.
     */
    fun loadMore() {
        if (isLoadingMore.value) return
        isLoadingMore.value = true
        viewModelScope.launch {
            tagRepository.fetchShuffleTags().onSuccess { batch ->
                val listed = items.value.map { it.id }.toSet()
                items.value = items.value + batch.filter { it.id !in listed }
            }
            isLoadingMore.value = false
        }
    }

    fun shuffle() {
        viewModelScope.launch {
            tagRepository.fetchShuffleTags().onSuccess { shuffleTags.value = it }
        }
    }

    fun refreshShuffle() {
        shuffle()
    }

    fun onSearchTextChange(text: String) {
        searchPreferences.query.value = text
    }

    /**
     * Searches for the typed text: the next page when [more], else from page 1 in a new order.
     */
    @OptIn(ExperimentalTime::class)
    fun search(more: Boolean) {
        if (!more) {
            pageFlow.value = 0
            searchSeed = Clock.System.now().epochSeconds.toInt()
        }
        searchSources.value = true
        viewModelScope.launch { SearchQueryTask(this@SearchViewModel)(this) }
    }

    /**
     * Page 1 replaces the results, a later page extends them.
     */
    suspend fun search(query: String, minWidth: Int?, page: Int) {
        searchRepository.search(query, searchSeed, page, PAGE_SIZE).onSuccess { list ->
            searchResults.value = if (page == 1) list.wallpapers else searchResults.value + list.wallpapers
            recommendTags.value = searchResults.value.flatMap { it.tags }.distinctBy { it.id }
            minWidthFlow.value = minWidth
            pageFlow.value = page
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
