package app.topic

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import util.current
import wallpaper.date.DateItem

/**
 * The topics tab's effect on a new loaded date: the update flag stays up only while the topics
 * shown are not today's.
 */
class TagClickLambda(
    private val date: State<DateItem?>,
    private val hasUpdate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hasUpdate.value = date.value != DateItem.current()
    }
}
