package app.topic

import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

/**
 * The feed ad's dislike: the ad goes from the screen.
 */
class AdDismissAction(private val viewModel: TopicDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.footerAd.value = null
    }
}
