/*
 * Loads topics from page 1, using the current epoch second as the key.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

suspend fun PrefetchIntervalCoroutine(viewModel: TopicDetailViewModel) {
    viewModel.loadTopics(kotlin.time.Clock.System.now().epochSeconds.toInt(), 1)
}
