package app.search

import android.app.Activity
import recommend.detail.TagDetailLaunchAction
import wallpaper.model.RecommendTag

/**
 * Opens the wallpapers of [tag], from the viewer's tag menu.
 */
fun openTagSearch(activity: Activity?, tag: RecommendTag) {
    TagDetailLaunchAction(activity, tag, 4).invoke()
}
