package app.service

typealias PreferenceService = app.preferences.PreferenceService
