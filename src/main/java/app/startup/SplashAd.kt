package app.startup

import android.app.Activity
import android.content.Intent
import com.noncurious.wallpaper.android.ui.screen.splash.SplashPageActivity

/**
 * Opens the splash ad page over [activity]; it finishes itself when the ad closes.
 */
fun showSplashAd(activity: Activity?) {
    activity?.startActivity(Intent(activity, SplashPageActivity::class.java))
}
