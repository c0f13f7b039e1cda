/*
 * Runs MainActivity and RecommendDetailActivity under Robolectric against the backend server that
 * AppTest starts. sections() fetches the same recommend list the app shows, so names, ids and
 * counts in the assertions match the screen. The helpers find Compose semantics nodes by text,
 * content description or click action. Taps call the OnClick action directly and then idle().
 * started() reads the next intent an activity launched, so navigation is checked through the
 * extras the tapped item put there.
 */
package recommend.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailActivity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import testing.idle
import testing.nodes
import testing.scrollTo
import testing.texts
import testing.views
import testing.waitUntil
import wallpaper.model.Recommend
import wallpaper.model.RecommendList
import wallpaper.model.RecommendTag
import wallpaper.model.RecommendType
import wallpaper.model.Wallpaper
import java.net.URL

/** The bottom bar, the Recommend tab and the Recommend detail, run as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RecommendScreensTest : AppTest() {

    private fun sections() = Json.decodeFromString(
        RecommendList.serializer(), URL(System.getProperty("app.backend.url") + "recommends").readText()
    ).data

    /**
     * Matches a node only if one of its texts equals the given text exactly; first() throws
     * NoSuchElementException when no node matches.
     */
    private fun Activity.node(text: String): SemanticsNode = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    private fun SemanticsNode.tap() {
        // The action is invoked directly instead of simulating a touch; the !! throws if the
        // node's OnClick has no action.
        config[SemanticsActions.OnClick].action!!()
        // Idling afterwards lets recomposition and layout finish before the next lookup.
        idle()
    }

    /** Scrolls the screen's list to its item [index]. */
    /** The one tappable node with neither text nor image: the round icon button. */
    private fun Activity.iconButton() = nodes().single {
        // single() throws when there are zero such nodes or more than one, so adding another
        // untitled clickable node to a screen breaks every caller.
        it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null
    }

    /**
     * Only nodes with a content description count, which are the image cards; their order follows
     * nodes(), which is the order the asserted indices rely on.
     */
    private fun Activity.cards() = nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }

    /**
     * Robolectric's nextStartedActivity consumes the intent, so consecutive calls read successive
     * launches; a null result fails Kotlin's non-null check on the Intent return type.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    /**
     * The ad is made of plain Android TextViews, not Compose nodes, so it is looked up in the view
     * tree. The isAttachedToWindow check skips views that are still referenced but removed. The
     * result is null when no view matches.
     */
    private fun Activity.adText(text: String) =
        window.decorView.views().filterIsInstance<TextView>().firstOrNull { it.text == text && it.isAttachedToWindow }

    @Test
    fun theBarSwitchesTabsAndTheHighlightFollows() {
        val activity = launch(MainActivity::class.java)
        agree()
        waitUntil { "今日精选" in activity.texts() }
        // Re-reads the highlight node on each call, because it moves between tabs; the 20 dp
        // rounded shape is what identifies it.
        val highlight = { activity.nodes().first { it.config.getOrNull(SemanticsProperties.Shape) == RoundedCornerShape(20.dp) } }
        // Each tab is paired with a check that holds only on its own screen. The wallpaper tab
        // also requires the recommend heading to be gone, so the previous screen cannot satisfy
        // it. The list ends on the first tab, so switching back is covered too.
        for ((tab, content) in listOf<Pair<String, () -> Boolean>>(
            "发现" to { "热门标签" in activity.texts() },
            "专题" to { "查看全部" in activity.texts() },
            "壁纸" to { activity.cards().isNotEmpty() && "今日精选" !in activity.texts() },
            "推荐" to { "今日精选" in activity.texts() },
        )) {
            activity.node(tab).tap()
            // Waiting for the highlight's left edge to equal the tapped tab's lets the slide
            // animation finish before the next tap.
            waitUntil { content() && highlight().boundsInRoot.left == activity.node(tab).boundsInRoot.left }
        }
    }

    @Test
    fun theRecommendTabShowsTheSectionsAndOpensTheirDetails() {
        val sections = sections()
        val activity = launch(MainActivity::class.java)
        agree()
        // The lazy list composes only the items near the viewport, so each section is scrolled to
        // before its name is looked for.
        sections.forEachIndexed { index, section ->
            waitUntil { activity.scrollTo(index); section.name in activity.texts() }
        }
        // The footer shows at the end, and the button back to the top brings the first section back.
        activity.scrollTo(sections.size)
        // Index sections.size, scrolled to just before, is one past the last section, so it lands
        // on the footer item.
        waitUntil { "是否只示例站有如此多的好壁纸" in activity.texts() }
        // On this screen the only icon button is the one that scrolls back to the top.
        activity.iconButton().tap()
        waitUntil { sections[0].name in activity.texts() }

        // The first six wallpapers, three to a row; the next card is a topic's.
        val wallpapers = sections[0]
        val cards = activity.cards()
        // Three distinct left edges and two distinct tops among the first six cards mean three
        // columns by two rows.
        assertEquals(3, cards.take(6).map { it.boundsInRoot.left }.distinct().size)
        assertEquals(2, cards.take(6).map { it.boundsInRoot.top }.distinct().size)
        assertTrue(cards[6].size != cards[0].size)
        // Card 4 is the middle card of the second row; the started intent must carry the fifth
        // wallpaper of the section, so card order follows data order.
        cards[4].tap()
        assertEquals(wallpapers.wallpapers[4].id, activity.started().getParcelableExtra(WallpaperDetailActivity.WALLPAPER, Wallpaper::class.java)!!.id)
        // The label embeds the count, so this exact-text lookup also checks that the count equals
        // the section's wallpaper total.
        activity.node("查看全部（${wallpapers.wallpapers.size}）").tap()
        assertEquals(wallpapers.id, activity.started().getParcelableExtra(RecommendDetailActivity.RECOMMEND, Recommend::class.java)!!.id)

        val topics = sections[1]
        // Taking the second tag, not the first, shows that the tap maps to the tag that was
        // tapped.
        val tag = topics.topics[0].tags[1]
        activity.node(tag.name).tap()
        assertEquals(tag.id, activity.started().getParcelableExtra(TagDetailActivity.TAG, RecommendTag::class.java)!!.id)
        activity.node("查看全部（${topics.topics.size}）").tap()
        assertEquals(topics.id, activity.started().getParcelableExtra(RecommendDetailActivity.RECOMMEND, Recommend::class.java)!!.id)
    }

    @Test
    fun theDetailListsTheRecommendsRowsAndDislikeRemovesTheBanner() {
        // first() throws if the backend returns no Topics section.
        val section = sections().first { it.type == RecommendType.Topics }
        // Opened with the section's id only: its rows come from the backend.
        val intent = RecommendDetailActivity.startActivity(
            RuntimeEnvironment.getApplication(), Recommend(section.id, "", "", "", RecommendType.Topics)
        ).first
        // startActivity returns a pair, and only its intent is used, so the activity is built
        // through launch() and destroyed after the test.
        val activity = launch(RecommendDetailActivity::class.java, intent)
        waitUntil { section.name in activity.texts() }
        // Rows are scrolled to at index + 1, one past each topic's index, because the section's
        // own item comes first.
        section.topics.forEachIndexed { index, topic ->
            waitUntil { activity.scrollTo(index + 1); topic.name in activity.texts() }
        }

        // The ad loads asynchronously, so the test waits until its label is attached.
        waitUntil { activity.adText("Ad") != null }
        // The close mark opens an AlertDialog; clicking its list item at position 0 picks the
        // first option.
        activity.adText("×")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Passing requires the ad's views to detach, not just hide, since adText ignores detached
        // views.
        waitUntil { activity.adText("Ad") == null }

        // On the detail screen the icon button is the back button, so tapping it must finish the
        // activity.
        activity.iconButton().tap()
        assertTrue(activity.isFinishing)
    }
}
