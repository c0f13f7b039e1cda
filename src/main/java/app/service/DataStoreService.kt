package app.service

typealias DataStoreService = app.preferences.PreferenceService
