package com.noncurious.wallpaper.android

import android.app.Application
import android.content.Context
import app.setup.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application; it keeps the application context for code that runs outside any screen, and
 * starts Koin with the app's modules.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        startKoin {
            androidContext(this@MyApp)
            modules(AppModules.dataModule, AppModules.serviceModule, AppModules.viewModelModule)
        }
    }

    companion object {
        lateinit var context: Context
            private set
    }
}
