package app.wallpaper.screen

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel

class RandomPageLoader(private val viewModel: WallpaperViewModel) {
    /**
     * Always page 1; the count comes from q5.f.a.h().a via toInt().
     */
    suspend operator fun invoke() {
        val randomCount = q5.f.a.h().a.toInt()
        viewModel.loadPage(randomCount, 1)
    }
}
