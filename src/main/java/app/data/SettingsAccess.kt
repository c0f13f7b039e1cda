package app.data

import app.preferences.PreferenceService
import app.preferences.Settings
import kotlinx.coroutines.flow.first

/**
 * One read of the stored settings.
 */
suspend fun PreferenceService.readSettings(): Settings = store.data.first()

/**
 * Stores when the app was last opened.
 */
suspend fun PreferenceService.saveTime(time: Long) {
    setTime(time)
}
