package app.wallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import coil3.asImage
import coil3.intercept.Interceptor
import coil3.request.SuccessResult
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.AppTest
import testing.idle
import testing.nodes
import testing.texts
import testing.waitUntil
import wallpaper.model.Wallpaper
import java.time.Duration

/** The wallpaper detail, opened on the first of two wallpapers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WallpaperDetailTest : AppTest() {
    /** Every image loads as a picture of the screen's shape; frames come one frame-time apart. */
    @OptIn(DelicateCoilApi::class)
    @Before
    fun images() {
        val image = Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888).asImage()
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(RuntimeEnvironment.getApplication()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) = SuccessResult(image, chain.request)
            })
        }.build())
        ShadowChoreographer.setPaused(true)
    }

    /** The next test gets the app's own image loader; the frame still awaited is drawn. */
    @After
    fun realImages() {
        SingletonImageLoader.reset()
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    }

    private fun open(): Activity {
        agree()
        val wallpapers = listOf(Wallpaper(id = "1", imageUrl = "http://images/1.png"), Wallpaper(id = "2", imageUrl = "http://images/2.png"))
        val context = RuntimeEnvironment.getApplication()
        val activity = launch(WallpaperDetailActivity::class.java, WallpaperDetailActivity.startActivity(context, wallpapers[0], wallpapers).first)
        waitUntil { activity.image() != null }
        return activity
    }

    /** The image: the clickable node without text filling the screen's width. */
    private fun Activity.image(): SemanticsNode? = nodes().firstOrNull {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.size.width >= window.decorView.width
    }

    /** The image's bounds as drawn, zoom included. */
    private fun Activity.imageBounds() = image()!!.layoutInfo.coordinates.let { it.findRootCoordinates().localBoundingBoxOf(it, false) }

    private fun Activity.tap(x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Gesture timeouts run on real time (Compose's UI dispatcher has no delay of its own), so the
     * wait for a second tap is slept through.
     */
    private fun Activity.doubleTapTimeoutPasses() {
        Thread.sleep(ViewConfiguration.getDoubleTapTimeout() + 100L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    @Test
    fun aDoubleTapZoomsFourTimesAndASingleTapGoesBack() {
        val activity = open()
        val centre = activity.imageBounds().center
        activity.tap(centre.x, centre.y)
        activity.tap(centre.x, centre.y)
        activity.doubleTapTimeoutPasses()
        assertEquals(centre, activity.imageBounds().center)
        assertEquals(activity.window.decorView.width * 4f, activity.imageBounds().width)
        assertTrue("1 / 2" in activity.texts())
        activity.tap(centre.x, centre.y)
        assertTrue("1 / 2" in activity.texts())
        // Gone back: the lock-screen preview hides the counter and the action bar.
        waitUntil { "1 / 2" !in activity.texts() }
    }
}
