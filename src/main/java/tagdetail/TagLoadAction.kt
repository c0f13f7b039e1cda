/*
 * Thin wrapper that loads the tag's information through the view model's loadTag.
 */
package tagdetail

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

// 加载标签信息
class TagLoadAction(
    private val model: TagDetailViewModel,
) {
    // -- 动作：加载标签
    suspend operator fun invoke() {
        model.loadTag()
    }
}
