/*
 * Shows the settings screen by setting the themed SettingView as this activity's Compose content
 * when the activity is created.
 */
package com.noncurious.wallpaper.android.ui.screen.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import ui.screen.setting.SettingView

/**
 * The settings screen; its back button finishes it.
 */
class SettingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // ComponentActivity's own setup has to run before setContent is called.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme { SettingView() }
        }
    }
}
