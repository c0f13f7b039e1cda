package com.noncurious.wallpaper.android.ui.screen.topic

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recommend.TopicRepository
import app.topic.reloadPage
import app.wallpaper.state.RefreshStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import util.current
import wallpaper.date.DateItem
import wallpaper.model.Topic

/**
 * The topics tab: pages of GET topics for a date. Page 1 replaces the list, a later page extends
 * it.
 */
class TopicsViewModel(private val topicRepository: TopicRepository) : ViewModel() {

    private val topicList = MutableStateFlow<List<Topic>>(emptyList())

    val topics: StateFlow<List<Topic>> = topicList

    private val dateItem = MutableStateFlow(DateItem.current())

    // The date of the pages loaded so far.
    val selectedDate: StateFlow<DateItem> = dateItem

    val date: StateFlow<DateItem>
        get() = selectedDate

    private val pageNumber = MutableStateFlow(0)

    // The last page loaded, 0 before the first.
    val page: StateFlow<Int> = pageNumber

    // Whether the last page loaded says a next one follows.
    private var hasNextPage = false

    val refreshState: MutableState<RefreshStates> = mutableStateOf(RefreshStates.Idle)

    val loadState: State<RefreshStates>
        get() = refreshState

    init {
        viewModelScope.launch { reloadPage(this@TopicsViewModel) }
    }

    fun refresh() {
        refreshState.value = RefreshStates.Refreshing
        viewModelScope.launch { reloadPage(this@TopicsViewModel) }
    }

    /**
     * A failed load keeps the list and the page it had; no page past the last one is asked for.
     */
    suspend fun loadPage(date: DateItem, page: Int) {
        if (page > 1 && !hasNextPage) return
        topicRepository.fetchTopicList(date.toString(), page, PAGE_SIZE).onSuccess { list ->
            topicList.value = if (page == 1) list.topics else topicList.value + list.topics
            dateItem.value = date
            pageNumber.value = page
            hasNextPage = list.hasNextPage
        }
        refreshState.value = RefreshStates.Idle
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
