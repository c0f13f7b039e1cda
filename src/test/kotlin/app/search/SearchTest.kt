package app.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.android.ui.screen.setting.SettingActivity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppTest
import testing.click
import testing.idle
import testing.list
import testing.nodes
import testing.scrollTo
import testing.texts
import testing.waitUntil
import wallpaper.model.RecommendTag
import wallpaper.model.Wallpaper

/** The search tab and the tag detail, run against the backend stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest : AppTest() {
    /** Every image loads as a tall picture, so each tag card of the list is taller than the screen. */
    @Before
    fun tallImages() = fixedImages(100, 300)

    private fun openTab(): Activity {
        agree()
        val activity = launch(MainActivity::class.java)
        activity.click("发现")
        waitUntil { "风景" in activity.texts() && activity.rows() > 2 }
        return activity
    }

    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString()
    private val SemanticsNode.card get() = SemanticsActions.OnClick in config && text == null
    private fun Activity.rows() = list().config[SemanticsProperties.CollectionInfo].rowCount
    private fun Activity.tap(node: SemanticsNode): Intent =
        node.config[SemanticsActions.OnClick].action!!().let { idle(); shadowOf(this).nextStartedActivity }
    private fun Intent.tag() = getParcelableExtra(TagDetailActivity.TAG, RecommendTag::class.java)!!
    private fun Intent.wallpaper() = getParcelableExtra(WallpaperDetailActivity.WALLPAPER, Wallpaper::class.java)!!

    /** The tags of the "随机标签" batch, read by opening each. */
    private fun Activity.shuffled() = nodes().dropWhile { it.text != "换一批" }.filter { it.card }.take(8).map { tap(it).tag().id }

    private fun Activity.search(keyword: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(keyword))
        idle()
        nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()
    }

    @Test
    fun theTabShowsTheBackendsPopularTags() {
        val texts = openTab().texts()
        // The six tags with the most wallpapers, most first.
        assertEquals(listOf("风景", "山川", "海洋", "渐变", "夜景", "城市"),
            texts.subList(texts.indexOf("热门标签") + 1, texts.indexOf("随机标签")))
    }

    @Test
    fun anotherBatchReplacesTheShuffledTags() {
        val activity = openTab()
        val before = activity.shuffled()
        assertEquals(8, before.size)
        activity.click("换一批")
        waitUntil { activity.shuffled() != before }
    }

    @Test
    fun theTagListLoadsMoreOnlyOnceItsLastTagShows() {
        val activity = openTab()
        val rows = activity.rows()
        // The two sections come first; the second-to-last tag fills the screen.
        activity.scrollTo(rows - 2)
        repeat(25) { Thread.sleep(20); idle() }
        assertEquals(rows, activity.rows())
        activity.scrollTo(rows - 1)
        waitUntil { activity.rows() != rows }
    }

    @Test
    fun aKeywordFindsTheMatchingWallpapersPageByPage() {
        val activity = openTab()
        activity.click("输入关键词搜索壁纸")
        activity.search("与")
        // 32 wallpapers have a tag whose name or description holds the keyword: 20 on page 1, two a row.
        waitUntil { activity.rows() == 10 }
        activity.scrollTo(9)
        waitUntil { activity.rows() == 16 }
        val wallpaper = activity.tap(activity.nodes().first { it.card }).wallpaper()
        assertTrue(wallpaper.tags.any { "与" in it.name + it.description })
    }

    @Test
    fun anEmptyKeywordShowsTheHintAndFindsNothing() {
        val activity = openTab()
        activity.click("输入关键词搜索壁纸")
        // The field shows its hint while it is empty, and the backend finds nothing for no keyword.
        activity.search("")
        repeat(25) { Thread.sleep(20); idle() }
        assertTrue("输入关键词搜索壁纸" in activity.texts() && "没有找到相关壁纸" in activity.texts())
        activity.search("海")
        waitUntil { activity.rows() > 1 }
        assertTrue("输入关键词搜索壁纸" !in activity.texts() && "没有找到相关壁纸" !in activity.texts())
    }

    @Test
    fun aTagOpensItsDetailWithItsWallpapers() {
        val activity = openTab()
        val intent = activity.tap(activity.nodes().first { it.text == "风景" })
        assertEquals("t01", intent.tag().id)
        val detail = launch(TagDetailActivity::class.java, intent)
        // The tag's header, the banner ad and its ten wallpapers, two a row.
        waitUntil { "山海与天空" in detail.texts() && detail.rows() == 7 }
        val wallpaper = detail.tap(detail.nodes().first { it.card }).wallpaper()
        assertTrue(wallpaper.tags.any { it.id == "t01" })
    }

    @Test
    fun theIconBesideTheSearchBarOpensTheSettings() {
        val activity = openTab()
        // The first click target after the bar's hint.
        val icon = activity.nodes().dropWhile { it.text != "输入关键词搜索壁纸" }.drop(1).first { SemanticsActions.OnClick in it.config }
        assertEquals(SettingActivity::class.java.name, activity.tap(icon).component!!.className)
    }
}
