package settings

typealias ThemeMode = com.noncurious.wallpaper.datastore.ThemeMode
