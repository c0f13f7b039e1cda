/*
 * Fetches the next page with the model's stored seed, clearing the loading-more flag only after
 * that load returns.
 */
package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

// 加载下一页
class PageSwitchAction(
    private val model: TagDetailViewModel,
) {
    // 加载下一页后清除加载更多状态
    suspend operator fun invoke() {
        val seed = model.seed.value
        val pageNum = model.page.value
        model.loadWallpapers(seed, pageNum + 1)
        model.loadingMore.value = false
    }
}
