package com.noncurious.wallpaper.android.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.CollectDataCoroutine
import app.startup.RefreshDataCoroutine
import datastore.DataStoreService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The app shell's state: the stored privacy consent. AppViewModelJob stores the consent, and
 * [agree] follows the store.
 */
class AppViewModel(val repository: DataStoreService) : ViewModel() {

    /**
     * Starts from one blocking read of the store, so a user who has already agreed never sees the
     * consent dialog flash up.
     */
    val agree: StateFlow<Boolean> = repository.store.data
        .map { it.agree }
        .stateIn(viewModelScope, SharingStarted.Eagerly, runBlocking { CollectDataCoroutine(this@AppViewModel) })

    init {
        // Reads the settings and stamps the time the app was opened.
        viewModelScope.launch { RefreshDataCoroutine(this@AppViewModel) }
    }
}
