package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import coil3.asImage
import coil3.intercept.Interceptor
import coil3.request.SuccessResult
import datastore.DataStoreService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The backend stand-in, started once per test JVM; the app's HTTP client is pointed at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("app.backend.url", it.baseUrl) }
    }
}

/**
 * Base of the tests that run the app as it joins itself: the backend stand-in is up before each
 * test; after it the launched activities are destroyed and what they left on the main looper runs
 * (Compose's main dispatcher is shared by the tests and stalls on a dispatch lost with the looper
 * between two tests), and the Koin that MyApp started is stopped, as a new process would have none.
 */
abstract class AppTest {
    private val launched = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        Backend.server
    }

    private var fixedImages = false

    @After
    fun stopApp() {
        // The frame a paused choreographer still awaits is drawn: the main thread's choreographer
        // outlives the test, and would wait on it for good.
        if (ShadowChoreographer.isPaused()) {
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        }
        // The image loader is one for the whole test run: the next test gets the app's own again.
        if (fixedImages) SingletonImageLoader.reset()
        launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle()
        stopKoin()
    }

    /**
     * Frames come one frame-time apart until the test ends: by default Robolectric answers each
     * frame request at once, so an endless animation or a popup, which asks for a frame on every
     * frame, never lets idle() end.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Every image the app loads arrives at once as a [width]x[height] picture, until the test ends. */
    @OptIn(DelicateCoilApi::class)
    fun fixedImages(width: Int, height: Int) {
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).asImage()
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(RuntimeEnvironment.getApplication()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) = SuccessResult(image, chain.request)
            })
        }.build())
        fixedImages = true
    }

    /** Stores the privacy consent, as accepting the dialog does. */
    fun agree() = runBlocking { GlobalContext.get().get<DataStoreService>().setAgree(true) }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { launched += it }.setup().get().also { idle() }
}

/**
 * Runs what is due on the main looper, then lets a frame's worth of time pass so Compose draws;
 * Robolectric draws no frame, so the layout a change asks for (a lazy list's items) is done here.
 */
fun idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    windowRoots().filter { it.isAttachedToWindow }.flatMap { it.composeRoots() }.forEach { it.measureAndLayoutForTest() }
}

private fun View.composeRoots(): List<ViewRootForTest> = when {
    this is ViewRootForTest -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

/** The root views of every window on the screen: the activities' and the dialogs'. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/**
 * Every semantics node on the screen (merged into its clickable parents' nodes): the activity's,
 * and those of the dialogs shown over it.
 */
fun Activity.nodes(): List<SemanticsNode> =
    (listOf(window.decorView) + windowRoots().filter { it !== window.decorView && it.isAttachedToWindow })
        .flatMap { it.composeRoots() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

/** The screen's first lazy list. */
fun Activity.list(): SemanticsNode = nodes().first { SemanticsActions.ScrollToIndex in it.config }

/** Scrolls the screen's first lazy list to [index]. */
fun Activity.scrollTo(index: Int) {
    list().config[SemanticsActions.ScrollToIndex].action!!(index)
    idle()
}

/** This view and every view under it. */
fun View.views(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

/** The texts on the screen, in order. */
fun Activity.texts(): List<String> = nodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
}

/** Runs the click action of the first node whose text contains [text]. */
fun Activity.click(text: String) {
    val node = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    node.config[SemanticsActions.OnClick].action!!()
    idle()
}

/** Idles the main looper until [condition] holds, while work on other threads (HTTP) finishes. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
