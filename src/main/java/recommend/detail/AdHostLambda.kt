package recommend.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.State

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** Creates a container that holds the loaded express ad's view, if there is an ad. */
fun createAdContainer(context: Context, adState: State<TTNativeExpressAd?>): FrameLayout {
    val group = FrameLayout(context)
    val ad = adState.value
    if (ad != null) {
        group.addView(ad.expressAdView)
    }
    return group
}

/** Moves the ad's view into [container], detaching it from its old parent first. */
fun updateAdContainer(container: FrameLayout, adState: State<TTNativeExpressAd?>) {
    val ad = adState.value ?: return
    val adView = ad.expressAdView ?: return
    // A view can have only one parent, so the ad is removed from its old one before being added
    // here. Clearing first leaves the ad as the container's only child.
    if (adView.parent != container) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}

/**
 * An AndroidView update block that moves the ad of [adState] into its container; kind 3 is the
 * list row that hosts a banner.
 */
class AdHostLambda(private val adState: State<*>, private val kind: Int) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        updateAdContainer(view as FrameLayout, adState as State<TTNativeExpressAd?>)
    }
}
