package recommend.detail

import android.app.Activity
import wallpaper.model.Wallpaper

/**
 * A wallpaper card's tap: opens the viewer on [wallpaper] through WallpaperDetailLauncher of the
 * same kind.
 */
class WallpaperClickAction(
    private val activity: Activity?,
    private val wallpaper: Wallpaper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        WallpaperDetailLauncher(activity, wallpaper, kind).invoke()
    }
}
