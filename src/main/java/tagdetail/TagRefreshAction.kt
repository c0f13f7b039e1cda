/*
 * Calls loadTag on the model; TagDetailLoadAction runs it beside the page reload.
 */
package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

// 加载标签信息
class TagRefreshAction(
    private val model: TagDetailViewModel,
) {
    suspend operator fun invoke() {
        model.loadTag()
    }
}
