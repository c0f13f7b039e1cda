/*
 * Reads the settings, then saves the current time, each on the repository's default dispatcher and
 * in that order.
 */
package app.startup

import app.data.readSettings
import app.data.saveTime
import com.noncurious.wallpaper.android.ui.AppViewModel
import kotlinx.coroutines.withContext

suspend fun RefreshDataCoroutine(vm: AppViewModel) {
    val defaultDispatcher = vm.repository.defaultDispatcher
    val repository = vm.repository
    withContext(defaultDispatcher) {
        repository.readSettings()
    }
    // The time is taken after the read, so the saved value comes after the settings load.
    val currentTimeMillis = System.currentTimeMillis()
    withContext(defaultDispatcher) {
        repository.saveTime(currentTimeMillis)
    }
}
