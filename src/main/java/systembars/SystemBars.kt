package systembars

typealias SystemBars = app.system.SystemBars
