package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

// 以当前时间值重新加载第一页
class ReloadPageAction(
    private val model: TagDetailViewModel,
) {
    // -- 动作：加载第一页
    suspend operator fun invoke() {
        // Seed comes from Clock.System.now().epochSeconds; paging restarts at page 1.
        val seed = kotlin.time.Clock.System.now().epochSeconds.toInt()
        model.loadWallpapers(seed, 1)
    }
}
