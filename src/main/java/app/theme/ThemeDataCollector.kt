/*
 * Reads the stored theme mode once from the view model's data store. It maps the stored data to
 * its theme, runs that upstream work on the store's dispatcher, and suspends until the first value
 * arrives.
 */
package app.theme

import com.noncurious.wallpaper.android.ui.theme.ThemeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.noncurious.wallpaper.datastore.ThemeMode

class ThemeDataCollector(private val viewModel: ThemeViewModel) {
    suspend fun collect(): ThemeMode {
        val dataStore = viewModel.dataStoreService

        // Reads the first stored theme value on the store's dispatcher
        return dataStore.store.data
            .map { it.theme }
            .flowOn(dataStore.dispatcher)
            .first()
    }
}
