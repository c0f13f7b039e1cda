package recommend.detail

import android.app.Activity
import wallpaper.model.Recommend

/**
 * Opens a section's detail from the feed; index is the launch action's kind (0 from a wallpaper
 * section, 1 from a topic section).
 */
object RecommendDetailLauncher {
    fun open(context: Activity?, recommend: Recommend, index: Int) {
        RecommendDetailLaunchAction(context, recommend, index).invoke()
    }
}
