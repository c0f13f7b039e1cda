package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

// 以当前时间值重新加载第一页
class ReloadPageAction(
    private val model: TagDetailViewModel,
) {
    // -- 动作：加载第一页
    suspend operator fun invoke() {
        // Seed comes from q5.f.a.h().a; paging restarts at page 1.
        val seed = q5.f.a.h().a.toInt()
        model.loadWallpapers(seed, 1)
    }
}
