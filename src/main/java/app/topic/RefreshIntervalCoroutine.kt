/*
 * Reloads topics from page 1, keyed by the current epoch second.
 */
package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

suspend fun RefreshIntervalCoroutine(viewModel: TopicDetailViewModel) {
    viewModel.loadTopics(kotlin.time.Clock.System.now().epochSeconds.toInt(), 1)
}
