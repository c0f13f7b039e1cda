package app.wallpaper.screen

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import kotlin.time.Clock

class RandomPageReloader(private val viewModel: WallpaperViewModel) {
    /**
     * Sends the same request as RandomPageLoader: page 1 with that seed.
     */
    suspend operator fun invoke() {
        val seed = Clock.System.now().epochSeconds.toInt()
        viewModel.loadPage(seed, 1)
    }
}
