/*
 * Runs the Topics tab and the topic detail against Backend.server, checking layout, paging and
 * where clicks lead. Paging is checked from the backend's request log. A test clears the log and
 * scrolls to the list's end until the next page's content shows. It then scrolls a few more times
 * and asserts the exact requests, so a repeated page or a request past the last page fails. Cards
 * carry no text, so they are picked out by their semantics: an empty content description and a
 * click action.
 */
package app.topic

import android.app.Activity
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailActivity
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppTest
import testing.Backend
import testing.click
import testing.list
import testing.nodes
import testing.scrollTo
import testing.texts
import testing.views
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TopicsTest : AppTest() {

    /**
     * Accepts consent, opens the Topics tab and waits for a topic title from the first page.
     */
    private fun openTab(): MainActivity {
        agree()
        val activity = launch(MainActivity::class.java)
        activity.click("专题")
        waitUntil { "晨光" in activity.texts() }
        return activity
    }

    /** The wallpaper cards on screen: clickable images without text. */
    private fun Activity.cards(): List<SemanticsNode> = nodes().filter {
        // The description must be exactly a one-element list holding an empty string, not merely
        // absent.
        it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** Scrolls the screen's lazy list to its last item, once. */
    private fun Activity.scrollToEnd() {
        // rowCount - 1 is the last index known now; once another page joins, the count grows and a
        // later call reaches further.
        scrollTo(list().config[SemanticsProperties.CollectionInfo].rowCount - 1)
    }

    /**
     * The log holds entries as path?query, so the "?" keeps a longer path from matching: "topics"
     * matches topics?page=2 but not topics/p01.
     */
    private fun requests(path: String) = Backend.server.requests.filter { it.startsWith("$path?") }

    @Test
    fun tabListsTopicsByDateWithTodaysBadgeAndTwoCardsARow() {
        val activity = openTab()
        val texts = activity.texts()
        assertTrue(texts.containsAll(listOf("深海", "清晨的第一缕光", "今天", "查看全部")))
        // The first two cards share a top edge and do not overlap horizontally, which is what two
        // to a row means here.
        val tops = activity.cards().take(2).map { it.boundsInRoot }
        assertEquals(tops[0].top, tops[1].top)
        assertTrue(tops[0].right <= tops[1].left)
    }

    @Test
    fun tabPagesOnScrollAndNeverPastTheLastPage() {
        val activity = openTab()
        // Cleared after the first page loaded, so only paging requests remain in the log.
        Backend.server.requests.clear()
        // Scrolls again on each poll until the second page's topic appears.
        waitUntil {
            activity.scrollToEnd()
            "远行" in activity.texts()
        }
        // Extra scrolls at the end must not request a page past the last one.
        repeat(5) { activity.scrollToEnd(); Thread.sleep(50) }
        // Only page 2 was asked for: a log of topics?page=2 gives [2], and a stray page=3 would
        // give [2, 3].
        assertEquals(listOf(2), requests("topics").map { Regex("page=(\\d+)").find(it)!!.groupValues[1].toInt() })
    }

    @Test
    fun viewAllOpensTheDetailWhichListsAndPagesTheTopicsWallpapers() {
        val activity = openTab()
        activity.click("查看全部")
        // The click's intent is read from the shadow and relaunched by the test.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, intent.component!!.className)
        Backend.server.requests.clear()
        val detail = launch(TopicDetailActivity::class.java, intent)
        waitUntil { detail.texts().containsAll(listOf("晨光", "海洋", "星空")) && detail.cards().isNotEmpty() }
        // The detail loads its wallpapers with one request carrying the topic's id.
        assertTrue(requests("wallpapers/recommend-by-topic").single().contains("topicId=p01"))
        // Waits for a TextView reading Ad among the detail's Android views.
        waitUntil { detail.window.decorView.views().any { it is TextView && it.text == "Ad" } }
        detail.cards().first().config[SemanticsActions.OnClick].action!!()
        assertEquals(WallpaperDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // A tag of the topic opens the tag detail.
        detail.click("海洋")
        assertEquals(TagDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        waitUntil {
            detail.scrollToEnd()
            requests("wallpapers/recommend-by-topic").any { "page=2" in it }
        }
        repeat(5) { detail.scrollToEnd(); Thread.sleep(50) }
        // Exactly two requests, the first page and page 2, with none after the last.
        assertEquals(2, requests("wallpapers/recommend-by-topic").size)
    }
}
