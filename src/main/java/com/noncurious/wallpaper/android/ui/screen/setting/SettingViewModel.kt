package com.noncurious.wallpaper.android.ui.screen.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.DataStoreService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * What the settings screen shows from the store.
 */
data class SettingUiState(val themeMode: ThemeMode = ThemeMode.System)

class SettingViewModel(private val dataStoreService: DataStoreService) : ViewModel() {

    val uiState: StateFlow<SettingUiState> = dataStoreService.store.data
        .map { SettingUiState(it.theme) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SettingUiState())

    /**
     * Stores the mode; uiState and every ThemeViewModel then follow the store.
     */
    fun updateThemeMode(themeMode: ThemeMode) {
        viewModelScope.launch { dataStoreService.setThemeMode(themeMode) }
    }
}
