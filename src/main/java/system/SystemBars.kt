package system

typealias SystemBars = app.system.SystemBars
