package app.wallpaper.screen

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import kotlin.time.Clock

class RandomPageLoader(private val viewModel: WallpaperViewModel) {
    /**
     * Always page 1; the count is the current time in epoch seconds.
     */
    suspend operator fun invoke() {
        val randomCount = Clock.System.now().epochSeconds.toInt()
        viewModel.loadPage(randomCount, 1)
    }
}
