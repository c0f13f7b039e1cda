package app.search

import android.content.Context
import android.widget.FrameLayout

/**
 * The view a list row hosts a banner ad in; AdHostLambda moves the loaded ad into it.
 */
class BannerAdAndroidView {
    fun createAdView(context: Context): FrameLayout = FrameLayout(context)
}
