package com.noncurious.wallpaper.android

import android.app.Application
import android.content.Context

/**
 * The application; it keeps the application context for code that runs outside any screen.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
            private set
    }
}
