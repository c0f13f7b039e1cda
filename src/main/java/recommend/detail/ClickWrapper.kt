// app.fling's merged click class, kept here beside its only kind so far (23, the recommend
// detail's banner); app/fling's own kinds join it in that package.
package app.fling

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel

/**
 * A one-argument callback picked by [kind]. Kind 23: the recommend detail's banner has loaded;
 * it is kept in the view model's ad state, which the screen shows, and rendered.
 */
class ClickWrapper(private val input: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            23 -> {
                val ad = value as TTNativeExpressAd
                (input as RecommendDetailViewModel).detailState.value = ad
                ad.render()
            }
        }
    }
}
