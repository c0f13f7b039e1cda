/*
 * Loads the first page of wallpapers, seeding the load with the current Unix time in seconds.
 */
package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

// 以当前时间值加载第一页
class LoadPageAction(
    private val model: TagDetailViewModel,
) {
    // -- 动作
    suspend operator fun invoke() {
        val seed = kotlin.time.Clock.System.now().epochSeconds.toInt()
        model.loadWallpapers(seed, 1)
    }
}
