// ui.click's merged tap handler, kept beside its one caller (ItemsContent).
package ui.click

import android.app.Activity
import grid.model.StaggeredItem
import recommend.detail.TagDetailLaunchAction
import recommend.detail.WallpaperDetailLauncher
import wallpaper.model.RecommendTag

/**
 * The tap on a grid cell, picked by [kind]: 1 opens the cell's wallpaper in the viewer, any other
 * kind opens the tag's detail.
 */
class ClickHandler(
    private val item: Any,
    private val kind: Int,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> WallpaperDetailLauncher(activity, (item as StaggeredItem).wallpaper, 0).invoke()
            else -> TagDetailLaunchAction(activity, item as RecommendTag, 4).invoke()
        }
    }
}
