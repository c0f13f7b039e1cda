package app.wallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap
import testing.AppTest
import testing.idle
import testing.nodes
import testing.texts
import testing.waitUntil
import wallpaper.model.Wallpaper
import java.time.Duration

/** The wallpaper detail, opened on the first of two wallpapers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [WallpaperDetailTest.IconBitmap::class])
class WallpaperDetailTest : AppTest() {
    /** Every image loads as a picture of the screen's shape; frames come one frame-time apart. */
    @Before
    fun images() {
        fixedImages(411, 891)
        pauseFrames()
    }

    /**
     * Bitmaps made with a colour space and display metrics, as Compose caches a vector icon in:
     * the legacy graphics shadow answers only the form without display metrics.
     */
    @Implements(Bitmap::class)
    class IconBitmap : ShadowLegacyBitmap() {
        companion object {
            @JvmStatic @Implementation
            fun createBitmap(metrics: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, space: ColorSpace): Bitmap =
                Bitmap.createBitmap(width, height, config, hasAlpha, space)
        }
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

    /** A drag by [dx] across the middle of the screen; the finger rests [restMillis] before it lifts. */
    private fun Activity.swipe(dx: Float, restMillis: Long = 0) {
        val down = SystemClock.uptimeMillis()
        val x = if (dx < 0) 400f else 10f
        val view = window.decorView
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 400f, 0))
        for (step in 1..20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + step * dx / 20, 400f, 0))
        }
        Thread.sleep(restMillis)
        idle()
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, 400f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
    }

    @Test
    fun aZoomedImageStaysInBoundsAndPastItsEdgeTurnsThePageWhichUnzooms() {
        val activity = open()
        val width = activity.window.decorView.width.toFloat()
        // Zoomed at the right edge, the image's right edge stays on the screen's.
        activity.tap(width - 5, 400f)
        activity.tap(width - 5, 400f)
        activity.doubleTapTimeoutPasses()
        assertEquals(width, activity.imageBounds().right)
        assertEquals(width * 4, activity.imageBounds().width)
        // Pushed further, the pager turns the page; the page left resets while still in sight.
        activity.swipe(-390f, restMillis = 400)
        assertTrue("2 / 2" in activity.texts())
        activity.swipe(390f)
        assertTrue("1 / 2" in activity.texts())
        assertEquals(width, activity.imageBounds().width)
    }

    /** The save button: the rightmost small clickable. */
    private fun Activity.save() = nodes().filter { SemanticsActions.OnClick in it.config && it.size.width < 100 }
        .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()

    /** The images written to the album. */
    private fun Activity.saved() = shadowOf(contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    @Test
    fun savesUntilTheQuotaThenTheRewardVideoGivesTwoMore() {
        val activity = open()
        // Robolectric draws no frame: the screen is drawn once so the detail records what it
        // shows. Haze's RenderScript blur needs a surface Robolectric lacks; it falls back as
        // when RenderScript fails to start.
        Class.forName("dev.chrisbanes.haze.RenderScriptBlurEffect").getDeclaredMethod("access\$setEnabled\$cp", Boolean::class.java).invoke(null, false)
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        assertEquals("2", activity.texts().last())
        activity.save()
        waitUntil { activity.texts().last() == "1" }
        activity.save()
        waitUntil { "保存次数已用完" in activity.texts() }
        assertEquals("0", activity.texts().first { it.length == 1 })
        assertEquals(2, activity.saved().size)
        activity.saved().forEach { assertEquals("image/png", it.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE)) }
        // The dialog's offer: the reward video ends and verifies its reward.
        activity.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "看视频，再得2次" }
            .config[SemanticsActions.OnClick].action!!()
        waitUntil { "保存次数已用完" !in activity.texts() && "2" in activity.texts() }
        activity.save()
        waitUntil { "1" in activity.texts() }
        assertEquals(3, activity.saved().size)
    }
}
