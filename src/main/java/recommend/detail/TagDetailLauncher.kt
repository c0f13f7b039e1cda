package recommend.detail

import android.app.Activity
import wallpaper.model.RecommendTag

/**
 * Opens a tag's detail from a topic's tag chip.
 */
object TagDetailLauncher {
    fun open(activity: Activity?, tag: RecommendTag) {
        TagDetailLaunchAction(activity, tag, 0).invoke()
    }
}
