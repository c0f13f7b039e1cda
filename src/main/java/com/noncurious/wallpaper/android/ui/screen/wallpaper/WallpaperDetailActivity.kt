package com.noncurious.wallpaper.android.ui.screen.wallpaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.wallpaper.screen.WallpaperDetailView
import wallpaper.model.Wallpaper

/**
 * The wallpaper viewer. Its view model reads the wallpaper tapped from extra [WALLPAPER] and the
 * list to swipe through from [WALLPAPERS].
 */
class WallpaperDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme { WallpaperDetailView() }
        }
    }

    companion object {
        const val WALLPAPER = "wallpaper"
        const val WALLPAPERS = "wallpapers"

        /**
         * The intent opening [wallpapers] at [wallpaper], with the context to start it from;
         * NavigationUtils starts it.
         */
        fun startActivity(context: Context, wallpaper: Wallpaper, wallpapers: List<Wallpaper>): Pair<Intent, Context> =
            Pair(
                Intent(context, WallpaperDetailActivity::class.java)
                    .putExtra(WALLPAPER, wallpaper)
                    .putParcelableArrayListExtra(WALLPAPERS, ArrayList(wallpapers)),
                context
            )
    }
}
