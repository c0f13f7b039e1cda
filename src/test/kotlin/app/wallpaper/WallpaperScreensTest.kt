package app.wallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.recommend.WallpaperRepository
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import coil3.asImage
import coil3.intercept.Interceptor
import coil3.request.SuccessResult
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.AppTest
import testing.Backend
import testing.click
import testing.idle
import testing.nodes
import testing.texts
import testing.waitUntil
import wallpaper.model.RecommendTag
import wallpaper.model.Wallpaper

/** The wallpaper tab and the wallpaper detail, run against the backend stand-in's 36 wallpapers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WallpaperScreensTest : AppTest() {

    /**
     * Frames come one frame-time apart, so an endless animation (the tag menu's popup) lets idle()
     * end; every image loads at once as a 100x200 picture.
     */
    @OptIn(DelicateCoilApi::class)
    @Before
    fun pausedFramesAndImages() {
        ShadowChoreographer.setPaused(true)
        val image = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).asImage()
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(RuntimeEnvironment.getApplication()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) = SuccessResult(image, chain.request)
            })
        }.build())
    }

    /** The frame still awaited is drawn, and the next test gets the app's own image loader. */
    @After
    fun lastFrameAndRealImages() {
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        SingletonImageLoader.reset()
    }

    private fun shuffled(seed: Int, page: Int = 1) =
        runBlocking { GlobalContext.get().get<WallpaperRepository>().fetchShuffled(seed, page, 20) }.getOrThrow().wallpapers
    private fun feedRequests() = Backend.server.requests.filter { it.startsWith("wallpapers/shuffle?") }
    private fun String.number(key: String) = Regex("$key=(-?\\d+)").find(this)!!.groupValues[1].toInt()

    private val SemanticsNode.clickable get() = SemanticsActions.OnClick in config
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!().also { idle() }
    /** The feed: the staggered grid, which knows neither its rows nor its columns (the other tabs stay composed). */
    private fun Activity.grid() = nodes().first { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == -1 }
    private fun Activity.cards() = runCatching { grid().children.filter { it.clickable } }.getOrDefault(emptyList())
    private fun Activity.scrollTo(index: Int) = grid().config[SemanticsActions.ScrollToIndex].action!!(index).also { idle() }

    private fun openFeed(): Activity {
        agree()
        Backend.server.requests.clear()
        val activity = launch(MainActivity::class.java)
        activity.click("壁纸")
        waitUntil { activity.cards().size >= 4 }
        return activity
    }

    @Test
    fun feedShowsTheShuffledWallpapersAndPagesToTheEnd() {
        val activity = openFeed()
        val seed = feedRequests().single().number("seed")
        activity.cards().first().click()
        val opened = shadowOf(activity).nextStartedActivity.getParcelableExtra(WallpaperDetailActivity.WALLPAPER, Wallpaper::class.java)
        assertEquals(shuffled(seed).first(), opened)
        Backend.server.requests.clear()
        // 36 wallpapers, 20 a page: item 35 exists once page 2 has joined, and there is no page 3.
        assertFalse(runCatching { activity.scrollTo(35) }.isSuccess)
        waitUntil {
            activity.scrollTo(19)
            runCatching { activity.scrollTo(35) }.isSuccess
        }
        repeat(5) { activity.scrollTo(35); Thread.sleep(50) }
        assertEquals(listOf(2 to seed), feedRequests().map { it.number("page") to it.number("seed") })
    }

    @Test
    fun backToTopScrollsTheFeedUp() {
        val activity = openFeed()
        activity.scrollTo(10)
        // The back-to-top button: the one clickable without a text or a description.
        val button = { activity.nodes().singleOrNull { it.clickable && it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.width < it.boundsInRoot.height * 2 && it.boundsInRoot.top > 0 } }
        waitUntil { button() != null }
        button()!!.click()
        waitUntil { activity.grid().config[SemanticsProperties.VerticalScrollAxisRange].value() == 0f }
    }
}
