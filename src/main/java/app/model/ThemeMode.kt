package app.model

typealias ThemeMode = com.noncurious.wallpaper.datastore.ThemeMode
