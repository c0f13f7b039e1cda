/*
 * Refreshes tag info and reloads page 1 as two concurrent child coroutines of the caller's scope,
 * then ends the refreshing state.
 */
package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 标签详情加载动作
class TagDetailLoadAction(
    private val model: TagDetailViewModel,
) {
    // 并行加载标签与第一页，全部完成后重置刷新状态
    suspend operator fun invoke(scope: CoroutineScope) {
        val tagJob = scope.launch { TagRefreshAction(model)() }
        val pageJob = scope.launch { ReloadPageAction(model)() }
        tagJob.join()
        pageJob.join()
        // Set only after both joins return, so neither load is still running.
        model.refreshing.value = false
    }
}
