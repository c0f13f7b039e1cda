package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.noncurious.wallpaper.datastore.ThemeMode

/**
 * Everything the app keeps between runs, read from and written to the Preferences DataStore as
 * one value. A missing key reads as its default, and an unknown theme name reads as System.
 */
data class Settings(
    val theme: ThemeMode = ThemeMode.System,
    // Privacy consent; the tabs stay closed until it is true.
    val agree: Boolean = false,
    // When the app was last opened, in epoch milliseconds.
    val time: Long = 0L,
    // Wallpapers the user may still save before a reward video is asked for.
    val saveCount: Int = FREE_SAVES,
) {
    constructor(preferences: Preferences) : this(
        theme = ThemeMode.entries.firstOrNull { it.name == preferences[THEME] } ?: ThemeMode.System,
        agree = preferences[AGREE] ?: false,
        time = preferences[TIME] ?: 0L,
        saveCount = preferences[SAVE_COUNT] ?: FREE_SAVES,
    )

    fun writeTo(preferences: MutablePreferences) {
        preferences[THEME] = theme.name
        preferences[AGREE] = agree
        preferences[TIME] = time
        preferences[SAVE_COUNT] = saveCount
    }

    companion object {
        // A reward video adds the same number of saves.
        const val FREE_SAVES = 2

        val THEME = stringPreferencesKey("theme")
        val AGREE = booleanPreferencesKey("agree")
        val TIME = longPreferencesKey("time")
        val SAVE_COUNT = intPreferencesKey("save_count")
    }
}
