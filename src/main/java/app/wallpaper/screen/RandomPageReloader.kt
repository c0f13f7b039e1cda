package app.wallpaper.screen

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import kotlin.time.Clock

class RandomPageReloader(private val viewModel: WallpaperViewModel) {
    /**
     * Sends the same request as RandomPageLoader: page 1 with that count.
     */
    suspend operator fun invoke() {
        val randomCount = Clock.System.now().epochSeconds.toInt()
        viewModel.loadPage(randomCount, 1)
    }
}
