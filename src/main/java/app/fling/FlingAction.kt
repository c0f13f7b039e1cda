// app.fling's merged action class, kept beside its only caller (TopicsScreen); its kinds are the
// topics tab's.
package app.fling

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailActivity
import navigation.NavigationUtils
import util.current
import wallpaper.date.DateItem
import wallpaper.model.Topic

/**
 * A no-argument action picked by [kind]:
 * - 19 (activity, topic): opens the topic's detail;
 * - 20 (loaded date, update flag): when the screen starts, flags an update if the topics shown
 *   are not today's;
 * - 21 (list state, topics): true once the last topic is on screen, which asks for the next page.
 */
class FlingAction<out R>(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        19 -> {
            val activity = first as Activity?
            if (activity != null) {
                NavigationUtils.handleResult(TopicDetailActivity.startActivity(activity, second as Topic))
            }
            Unit
        }
        20 -> {
            val date = first as State<DateItem?>
            val hasUpdate = second as MutableState<Boolean>
            hasUpdate.value = date.value != DateItem.current()
            Unit
        }
        else -> {
            val listState = first as LazyListState
            val topics = (second as State<List<Topic>>).value
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            topics.isNotEmpty() && lastVisibleIndex >= topics.size - 1
        }
    } as R
}
