/*
 * Checks when MainActivity starts the splash-ad page and when that page closes. It must not start
 * before consent. After consent it stays until the ad's countdown ends, or closes at once when the
 * ad fails to load. TTAdNative.splashLoadError is a static hook, which adsFillAgain clears after
 * each test so a failing load does not carry over. openSplash takes the intent MainActivity
 * started and builds SplashPageActivity from it.
 */
package app.startup

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.splash.SplashPageActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.idle

@RunWith(RobolectricTestRunner::class)
class SplashAdTest : AppTest() {

    /** The provider that tracks the app's foreground, which the splash follows: Robolectric creates none. */
    @Before
    fun startForegroundTracking() {
        // Registers androidx.startup's provider under the app's authority so its initializers run
        // as they would on a device.
        Robolectric.setupContentProvider(
            InitializationProvider::class.java,
            "com.noncurious.wallpaper.android.androidx-startup"
        )
    }

    @After
    fun adsFillAgain() {
        TTAdNative.splashLoadError = null
    }

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Opens the app with consent given, and the splash page it starts. */
    private fun openSplash(): SplashPageActivity {
        agree()
        launch(MainActivity::class.java)
        // The intent MainActivity started; a null here fails the test, meaning no splash was
        // requested.
        val intent = nextStarted()!!
        assertEquals(SplashPageActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashPageActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun theSplashShowsOnlyAfterConsentAndClosesWithTheAd() {
        launch(MainActivity::class.java)
        // Without consent MainActivity starts no activity at all.
        assertNull(nextStarted())

        val splash = openSplash()
        assertFalse(splash.isFinishing)
        // Advancing the main looper by the ad's countdown lets the ad end, and the splash closes
        // with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.COUNTDOWN_MILLIS))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theSplashClosesWhenTheAdFails() {
        // A load error set before opening makes the splash finish during its setup.
        TTAdNative.splashLoadError = CSJAdError(20001, "no fill")
        assertTrue(openSplash().isFinishing)
    }
}
