package com.noncurious.wallpaper.android.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.theme.ThemeDataCollector
import datastore.DataStoreService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * The stored theme mode for AppTheme. It follows the store, so a change made in the settings screen
 * reaches every open screen.
 */
class ThemeViewModel(val dataStoreService: DataStoreService) : ViewModel() {

    /**
     * Starts from one blocking read, so the first frame already has the stored palette.
     */
    val themeMode: StateFlow<ThemeMode> = dataStoreService.store.data
        .map { it.theme }
        .stateIn(viewModelScope, SharingStarted.Eagerly, runBlocking { ThemeDataCollector(this@ThemeViewModel).collect() })
}
