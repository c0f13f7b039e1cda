package app.theme

typealias SystemBars = app.system.SystemBars
