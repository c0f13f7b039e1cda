package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.noncurious.wallpaper.datastore.ThemeMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.koin.core.module.Module

/**
 * The stored settings over a Preferences DataStore. Readers collect [store]; the setters write
 * on [dispatcher]. The same class is known as DataStoreService and SettingsRepository.
 */
class PreferenceService(
    private val preferences: DataStore<Preferences>,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * AppViewModel's start-up coroutines know the dispatcher by this name.
     */
    val defaultDispatcher: CoroutineDispatcher
        get() = dispatcher

    /**
     * The settings as one value. An update rewrites every key in a single edit, so readers never
     * see half of one.
     */
    val store: DataStore<Settings> = object : DataStore<Settings> {
        override val data: Flow<Settings> = preferences.data.map(::Settings)

        override suspend fun updateData(transform: suspend (t: Settings) -> Settings): Settings {
            var updated = Settings()
            preferences.edit { stored ->
                updated = transform(Settings(stored))
                updated.writeTo(stored)
            }
            return updated
        }
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        update { it.copy(theme = mode) }
    }

    suspend fun setAgree(agree: Boolean) {
        update { it.copy(agree = agree) }
    }

    suspend fun setTime(time: Long) {
        update { it.copy(time = time) }
    }

    suspend fun setSaveCount(count: Int) {
        update { it.copy(saveCount = count) }
    }

    private suspend fun update(transform: (Settings) -> Settings) {
        withContext(dispatcher) {
            store.updateData { transform(it) }
        }
    }

    companion object {
        val module: Module
            get() = preferenceModule
    }
}
