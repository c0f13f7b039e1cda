/*
 * Drives the Wallpapers tab's staggered feed and the wallpaper detail screen. The feed tests
 * compare what is shown with the repository's fetchShuffled for the same seed. They check paging
 * and refresh through the backend's request log, parsing page and seed from each shuffle query.
 * The detail tests open WallpaperDetailActivity on three wallpapers and find its controls by
 * position. feedModel reaches the feed's view model by reflection so a test can force its refresh
 * state.
 */
package app.wallpaper

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import app.recommend.WallpaperRepository
import app.wallpaper.state.RefreshStates
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperViewModel
import kotlinx.coroutines.runBlocking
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
    @Before
    fun pausedFramesAndImages() {
        pauseFrames()
        fixedImages(100, 200)
    }

    /**
     * Fetches the shuffled page straight from the repository; given the seed read from the app's
     * request, it yields the order the feed shows. It throws if the fetch failed.
     */
    private fun shuffled(seed: Int, page: Int = 1) =
        runBlocking { GlobalContext.get().get<WallpaperRepository>().fetchShuffled(seed, page, 20) }.getOrThrow().wallpapers
    /**
     * Only the feed's shuffle requests, leaving out other tabs' traffic.
     */
    private fun feedRequests() = Backend.server.requests.filter { it.startsWith("wallpapers/shuffle?") }
    /**
     * Reads an integer query value, sign allowed: on wallpapers/shuffle?page=2&seed=-7,
     * number("seed") is -7. It throws if the key is missing.
     */
    private fun String.number(key: String) = Regex("$key=(-?\\d+)").find(this)!!.groupValues[1].toInt()

    private val SemanticsNode.clickable get() = SemanticsActions.OnClick in config
    /**
     * Idles after the click so its effects are composed before the caller reads the screen.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!().also { idle() }
    /** The feed: the staggered grid, which knows neither its rows nor its columns (the other tabs stay composed). */
    private fun Activity.grid() = nodes().first { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == -1 }
    /**
     * Empty rather than an exception while the grid is not composed yet, so waitUntil can poll it.
     */
    private fun Activity.cards() = runCatching { grid().children.filter { it.clickable } }.getOrDefault(emptyList())
    /**
     * The action throws for an index outside the items loaded so far; tests wrap it in runCatching
     * to ask whether an item exists yet.
     */
    private fun Activity.scrollTo(index: Int) = grid().config[SemanticsActions.ScrollToIndex].action!!(index).also { idle() }

    private fun openFeed(): Activity {
        agree()
        // Cleared before launch, so the log holds exactly the feed's first shuffle request, which
        // the tests read with single().
        Backend.server.requests.clear()
        val activity = launch(MainActivity::class.java)
        activity.click("壁纸")
        // Four cards on screen mean the first page has rendered.
        waitUntil { activity.cards().size >= 4 }
        return activity
    }

    @Test
    fun feedShowsTheShuffledWallpapersAndPagesToTheEnd() {
        val activity = openFeed()
        // The seed the app chose, read from its only shuffle request.
        val seed = feedRequests().single().number("seed")
        activity.cards().first().click()
        val opened = shadowOf(activity).nextStartedActivity.getParcelableExtra(WallpaperDetailActivity.WALLPAPER, Wallpaper::class.java)
        // The first card opens the detail on the first wallpaper of that seed's first page.
        assertEquals(shuffled(seed).first(), opened)
        Backend.server.requests.clear()
        // 36 wallpapers, 20 a page: item 35 exists once page 2 has joined, and there is no page 3.
        assertFalse(runCatching { activity.scrollTo(35) }.isSuccess)
        // Scrolling to the end of page 1 triggers page 2; the loop polls until index 35 becomes
        // reachable.
        waitUntil {
            activity.scrollTo(19)
            runCatching { activity.scrollTo(35) }.isSuccess
        }
        // Repeated scrolls to the last item must not fetch a page 3.
        repeat(5) { activity.scrollTo(35); Thread.sleep(50) }
        // The only further request is page 2 with the same seed, as a (page, seed) pair.
        assertEquals(listOf(2 to seed), feedRequests().map { it.number("page") to it.number("seed") })
    }

    /** The feed's view model, held by the tab's back stack entry (a store in the navigation's own view model). */
    private fun Activity.feedModel(): WallpaperViewModel {
        // A ViewModelStore lists its keys, so its models are collected by key.
        fun ViewModelStore.models() = keys().map { get(it) }
        // Reads every Map-typed field of each model in the activity's store and collects the map
        // values. The ViewModelStores among them hold the entries' models, and single() fails
        // unless exactly one WallpaperViewModel is found.
        val entryStores = (this as ComponentActivity).viewModelStore.models().flatMap { model ->
            model!!.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }
                .flatMap { it.isAccessible = true; (it.get(model) as Map<*, *>).values }
        }
        return entryStores.filterIsInstance<ViewModelStore>().flatMap { it.models() }.filterIsInstance<WallpaperViewModel>().single()
    }

    @Test
    fun theEndReachedDuringARefreshLoadsThePageAfterItOnceTheRefreshEnds() {
        val activity = openFeed()
        val feed = activity.feedModel()
        // Refreshing is forced while the end of page 1 is reached; the assertions only check that,
        // once Idle is set, the next request is page 2.
        feed.refreshState.value = RefreshStates.Refreshing
        activity.scrollTo(19)
        feed.refreshState.value = RefreshStates.Idle
        idle()
        // Two shuffle requests: the first page and the one loaded after the refresh ended.
        waitUntil { feedRequests().size == 2 }
        assertEquals(2, feedRequests().last().number("page"))
    }

    @Test
    fun backToTopScrollsTheFeedUp() {
        val activity = openFeed()
        // Scrolled away from the top, the back-to-top button appears.
        activity.scrollTo(10)
        // The back-to-top button: the one round clickable without a text or a description.
        val button = { activity.nodes().singleOrNull { node ->
            node.clickable && node.boundsInRoot.let { it.width == it.height } &&
                listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription).none { it in node.config }
        } }
        waitUntil { button() != null }
        button()!!.click()
        // The grid's vertical scroll value is 0 once it is back at the top.
        waitUntil { activity.grid().config[SemanticsProperties.VerticalScrollAxisRange].value() == 0f }
    }

    @Test
    fun pullingTheFeedDownReloadsItsFirstPageWithANewSeed() {
        val activity = openFeed()
        val seed = feedRequests().single().number("seed")
        Thread.sleep(1000)
        // Drags down the middle of the screen from 20% to 70% of its height.
        activity.drag(0.5f, 0.2f, 0.5f, 0.7f)
        waitUntil { feedRequests().size == 2 }
        assertEquals(1, feedRequests().last().number("page"))
        // A refresh asks for page 1 again with a larger seed than before.
        assertTrue(feedRequests().last().number("seed") > seed)
    }

    /** A finger moved in ten steps from ([fromX], [fromY]) to ([toX], [toY]), as fractions of the screen. */
    private fun Activity.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val view = window.decorView
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            // at runs from 0 to 1 in tenths, with events 20 ms apart. At step 5, a drag from (0.5,
            // 0.2) to (0.5, 0.7) is at a height fraction of 0.45.
            val at = step / 10f
            val event = MotionEvent.obtain(start, start + 20L * step, action,
                view.width * (fromX + (toX - fromX) * at), view.height * (fromY + (toY - fromY) * at), 0)
            view.dispatchTouchEvent(event)
            // The event is recycled once dispatched, and idling after each step lets the UI react
            // step by step.
            event.recycle()
            idle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
    }

    /** The detail opened on a list, as WallpaperDetailListLaunchAction opens it: three of the backend's wallpapers, at [index]. */
    private fun openDetail(index: Int): Pair<Activity, List<Wallpaper>> {
        // Three wallpapers from seed 1's first page, so each test knows what the detail shows.
        val list = shuffled(1).take(3)
        val intent = WallpaperDetailActivity.startActivity(RuntimeEnvironment.getApplication(), list[index], list).first
        val activity = launch(WallpaperDetailActivity::class.java, intent)
        // The counter reads position / count; index 1 shows "2 / 3".
        waitUntil { "${index + 1} / 3" in activity.texts() }
        return activity to list
    }

    /** The action bar's buttons, left to right: back, video, tags, blur, save. */
    private fun Activity.bar() = nodes().filter { it.clickable && it.boundsInRoot.top > window.decorView.height * 0.9f }.sortedBy { it.boundsInRoot.left }

    @Test
    fun detailSwipesBetweenItsWallpapersWithTheCounter() {
        val (activity) = openDetail(0)
        // A right-to-left drag across 60% of the width turns to the second wallpaper.
        activity.drag(0.8f, 0.5f, 0.2f, 0.5f)
        waitUntil { "2 / 3" in activity.texts() }
    }

    @Test
    fun theTagMenuOpensTheDetailOfTheShownWallpapersTag() {
        val (activity, list) = openDetail(1)
        // Index 2 of the bar is the tags button.
        activity.bar()[2].click()
        // The last tag of the shown wallpaper is expected in the menu and is the one clicked.
        val tag = list[1].tags.last()
        waitUntil { tag.name in activity.texts() }
        activity.click(tag.name)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TagDetailActivity::class.java.name, intent.component!!.className)
        // The tag detail receives that same tag as a parcelable extra.
        assertEquals(tag, intent.getParcelableExtra(TagDetailActivity.TAG, RecommendTag::class.java))
    }

    @Test
    fun tapsOnTheImageShowTheLockScreenThenTheHomeScreenPreview() {
        val (activity) = openDetail(0)
        // The image is the clickable with the largest area.
        val image = { activity.nodes().filter { it.clickable }.maxBy { it.boundsInRoot.width * it.boundsInRoot.height } }
        val clock = Regex("\\d\\d:\\d\\d")
        image().click()
        // The lock screen's clock replaces the counter and the action bar.
        assertTrue(activity.texts().any { clock.matches(it) })
        assertEquals(emptyList<SemanticsNode>(), activity.bar())
        // The second tap shows neither the clock nor the counter; the third brings back the
        // counter and all five bar buttons.
        image().click()
        assertFalse(activity.texts().any { clock.matches(it) } || "1 / 3" in activity.texts())
        image().click()
        assertTrue("1 / 3" in activity.texts() && activity.bar().size == 5)
    }

    @Test
    fun theBlurSliderRunsFrom0To50AndKeepsItsValue() {
        val (activity) = openDetail(0)
        // Index 3 is the blur button, which shows the slider.
        activity.bar()[3].click()
        val slider = { activity.nodes().single { SemanticsActions.SetProgress in it.config } }
        assertEquals(0f..50f, slider().config[SemanticsProperties.ProgressBarRangeInfo].range)
        // 80 lies above the range and is stored as its top value, 50.
        slider().config[SemanticsActions.SetProgress].action!!(80f)
        idle()
        // Toggled off and on again, the slider still shows the value set before.
        activity.bar()[3].click()
        activity.bar()[3].click()
        assertEquals(50f, slider().config[SemanticsProperties.ProgressBarRangeInfo].current)
    }
}
