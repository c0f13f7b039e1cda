/*
 * Function object that stores a loaded native express ad in the view model, as the header ad for
 * type 0.
 */
package app.topic

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailViewModel

class AdLoadedCallback(
    private val viewModel: TopicDetailViewModel,
    private val adType: Int,
) : (TTNativeExpressAd) -> Unit {
    override fun invoke(nativeAd: TTNativeExpressAd) {
        // Any adType other than 0 goes to the footer slot.
        if (adType == 0) {
            viewModel.headerAd.value = nativeAd
        } else {
            viewModel.footerAd.value = nativeAd
        }
    }
}
