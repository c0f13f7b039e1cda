/*
 * Drives MainActivity under Robolectric on a 411x891dp screen and checks four things: the consent
 * gate, its links, the stored theme, and how the repositories map the backend's failures. Each
 * test launches through AppTest's launch and reads the screen through the texts, nodes and click
 * helpers. agree() gives consent before launch. The repository test redirects the HTTP client
 * through the app.backend.url system property, and against() always restores it to
 * Backend.server.baseUrl so later tests reach the usual backend.
 */
package app.startup

import android.content.Intent
import android.net.Uri
import androidx.core.view.WindowCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.error.ApiFailure
import app.error.NetworkError
import app.error.ParseError
import app.recommend.RecommendRepository
import app.recommend.TagRepository
import com.noncurious.wallpaper.android.MainActivity
import com.noncurious.wallpaper.datastore.ThemeMode
import com.sun.net.httpserver.HttpServer
import datastore.DataStoreService
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import testing.nodes
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest : AppTest() {
    /**
     * The four bottom tab labels; they are on screen behind the consent dialog as well as after
     * it.
     */
    private val tabs = listOf("推荐", "发现", "专题", "壁纸")

    @Test
    fun theConsentShowsUntilAcceptedIsKeptAndOpensTheTabs() {
        // First launch: the consent dialog's accept and decline buttons show together with the
        // tabs.
        val first = launch(MainActivity::class.java)
        assertTrue(first.texts().containsAll(tabs + "同意并继续" + "不同意"))
        first.click("同意并继续")
        // Accepting is done once the dialog's buttons are gone and the content shown after consent
        // has arrived; waitUntil polls because that content loads asynchronously.
        waitUntil { "同意并继续" !in first.texts() && "今日精选" in first.texts() }

        // A second launch in the same test reads the stored acceptance, so no dialog shows.
        val again = launch(MainActivity::class.java)
        assertFalse("同意并继续" in again.texts())
        assertTrue(again.texts().containsAll(tabs))
    }

    @Test
    fun decliningTheConsentClosesTheApp() {
        val activity = launch(MainActivity::class.java)
        activity.click("不同意")
        // Declining finishes the activity, and the stored agree flag, read from the DataStore's
        // first emitted value, stays false.
        assertTrue(activity.isFinishing)
        assertFalse(runBlocking { GlobalContext.get().get<DataStoreService>().store.data.first().agree })
    }

    @Test
    fun thePolicyAndTermsLinksOpenTheBrowser() {
        val activity = launch(MainActivity::class.java)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The policy sentence is one semantics node whose clickable children are its links; the
        // node is found by the privacy link's text inside it.
        val text = activity.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { "《隐私政策》" in it.text } == true }
        // Destructuring assumes the first clickable child is the privacy link and the second the
        // terms link, in text order.
        val (privacy, terms) = text.children.filter { SemanticsActions.OnClick in it.config }
        privacy.config[SemanticsActions.OnClick].action!!()
        // Each link starts an ACTION_VIEW intent, read back from the application's shadow in start
        // order by nextStartedActivity.
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://provider.example/wallpaper/privacy"), it.data)
        }
        terms.config[SemanticsActions.OnClick].action!!()
        assertEquals(Uri.parse("https://provider.example/wallpaper/usage"), started.nextStartedActivity.data)
    }

    @Test
    fun theThemeFollowsTheStoredSetting() {
        agree()
        val store = GlobalContext.get().get<DataStoreService>()
        // Stores the mode before launching, so the new activity picks it up at startup, then
        // reports whether the status bar uses the light appearance.
        fun lightBars(mode: ThemeMode): Boolean {
            runBlocking { store.setThemeMode(mode) }
            val activity = launch(MainActivity::class.java)
            return WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars
        }
        // A dark theme leaves the light-status-bar flag off; a light theme turns it on.
        assertFalse(lightBars(ThemeMode.Dark))
        assertTrue(lightBars(ThemeMode.Light))
    }

    @Test
    fun theRepositoriesMapTheBackendsErrors() = runBlocking {
        agree()
        val koin = GlobalContext.get()
        val recommends = koin.get<RecommendRepository>()
        // The normal backend answers the list, and an unknown id comes back as an ApiFailure
        // inside the Result rather than as a thrown exception.
        assertTrue(recommends.fetchRecommendList().getOrThrow().let { it.toString().isNotEmpty() })
        assertTrue(recommends.fetchRecommend("no-such-id").exceptionOrNull() is ApiFailure)

        // A reply that is not JSON, and a server that is not there.
        val garbage = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = "<html>not json</html>".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if ("tags/popular" in exchange.requestURI.path) 200 else 500, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val tags = koin.get<TagRepository>()
        try {
            against("http://127.0.0.1:${garbage.address.port}/") {
                // Both calls expect ParseError from the unparsable body.
                assertTrue(tags.fetchPopularTags().exceptionOrNull() is ParseError)
                assertTrue(tags.fetchTag("1").exceptionOrNull() is ParseError)
            }
        } finally {
            // In finally, so a failed assertion does not leave the server bound; 0 stops it
            // without waiting.
            garbage.stop(0)
        }
        // Nothing is expected to listen on local port 1, so the connection fails and the
        // repository maps that to NetworkError.
        against("http://127.0.0.1:1/") { assertTrue(tags.fetchShuffleTags().exceptionOrNull() is NetworkError) }
    }

    /** Runs [block] with the app's HTTP client pointed at [url], which it reads on each request. */
    private suspend fun against(url: String, block: suspend () -> Unit) {
        // The property is global to the JVM, so it is changed only for the block's duration.
        System.setProperty("app.backend.url", url)
        try {
            block()
        } finally {
            // Restored even when the block throws.
            System.setProperty("app.backend.url", Backend.server.baseUrl)
        }
    }
}
