package app.wallpaper.screen

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import kotlin.time.Clock

class RandomPageLoader(private val viewModel: WallpaperViewModel) {
    /**
     * Always page 1; the seed is the current time in epoch seconds.
     */
    suspend operator fun invoke() {
        val seed = Clock.System.now().epochSeconds.toInt()
        viewModel.loadPage(seed, 1)
    }
}
