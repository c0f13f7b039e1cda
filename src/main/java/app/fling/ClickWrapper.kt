package app.fling

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel

/**
 * kind 0: the graphics layer of a zoomable page, moved and scaled by the [BoundsState] in target.
 * kind 23: the banner ad loaded for the recommend detail, handed to its view model in target.
 */
class ClickWrapper(private val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val state = target as BoundsState
                val layer = param as GraphicsLayerScope
                layer.translationX = state.offsetXAnimatable.value
                layer.translationY = state.offsetYAnimatable.value
                layer.scaleX = state.scaleAnimatable.value
                layer.scaleY = state.scaleAnimatable.value
            }
            else -> (target as RecommendDetailViewModel).detailState.value = param as TTNativeExpressAd
        }
    }
}
