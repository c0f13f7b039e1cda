package app.search

import android.app.Activity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity
import navigation.NavigationUtils
import wallpaper.model.RecommendTag

/**
 * Opens the screen of [tag]'s wallpapers; without an activity nothing opens.
 */
fun openTagSearch(activity: Activity?, tag: RecommendTag) {
    if (activity != null) {
        NavigationUtils.handleResult(TagDetailActivity.startActivity(activity, tag))
    }
}
