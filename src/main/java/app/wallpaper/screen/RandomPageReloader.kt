package app.wallpaper.screen

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel

class RandomPageReloader(private val viewModel: WallpaperViewModel) {
    /**
     * Sends the same request as RandomPageLoader: page 1 with that count.
     */
    suspend operator fun invoke() {
        val randomCount = q5.f.a.h().a.toInt()
        viewModel.loadPage(randomCount, 1)
    }
}
