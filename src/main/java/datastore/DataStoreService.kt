/*
 * Gives the preference service a second name for datastore callers.
 */
package datastore

typealias DataStoreService = app.preferences.PreferenceService
