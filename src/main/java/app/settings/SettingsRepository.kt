/*
 * Gives the preference service a second name in this package.
 */
package app.settings

typealias SettingsRepository = app.preferences.PreferenceService
