package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

/**
 * Loads page 1 of topics, paired with the detail load in TopicDetailCoroutine.
 */
suspend fun PrefetchIntervalCoroutine(viewModel: TopicDetailViewModel) {
    viewModel.loadTopics(q5.f.a.h().a.toInt(), 1)
}
