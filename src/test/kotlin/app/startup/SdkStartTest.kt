/*
 * Checks that the ad, analytics and attribution SDKs start only after consent, and that the
 * play-session heartbeat reports only while the activity is resumed. The SDKs keep their state in
 * static fields, which newProcess resets before each test so that one test's setup cannot satisfy
 * another test's assertions. Events are reported from timer threads, so the tests read them
 * through reported() and waitUntil rather than right after a click.
 */
package app.startup

import a.a.b.a.b.b as AttributionEvent
import com.bytedance.applog.attribution.AttributionHelper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.android.gms.internal.measurement.L1_2
import app.session.timer.PlaySessionTracker
import com.noncurious.wallpaper.android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppTest
import testing.click
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SdkStartTest : AppTest() {

    /** Each test is a new process to the SDKs: what they kept from an earlier test goes. */
    @Before
    fun newProcess() {
        // Static fields outlive a test within one JVM; this resets the ones the assertions below
        // read or that would carry startup over.
        TTAdSdk.config = null
        TTAdSdk.getMediationManager().preloadRequests.clear()
        e0.a_2.b = false
        e0.a_2.a.headers.clear()
        L1_2.c_3 = -1L
        L1_2.d = false
        AttributionEvent.a_5 = null
        AttributionEvent.reported.clear()
        AttributionHelper.initCount = 0
    }

    /** How many events of [name] the attribution SDK has reported; its timers report them on their own threads. */
    private fun reported(name: String) = synchronized(AttributionEvent.pending) {
        AttributionEvent.reported.count { it.eventName == name }
    }

    @Test
    fun theSdksStartOnlyOnceConsentIsGiven() {
        val activity = launch(MainActivity::class.java)
        // Before consent nothing is configured: no config, no preload request, no attribution
        // state and no init call.
        assertNull(TTAdSdk.config)
        assertTrue(TTAdSdk.getMediationManager().preloadRequests.isEmpty())
        assertFalse(e0.a_2.b)
        assertNull(AttributionEvent.a_5)
        assertEquals(0, AttributionHelper.initCount)

        activity.click("同意并继续")
        // Waits for the first launch_app report from a timer thread; the checks of each SDK's
        // recorded setup follow it.
        waitUntil { reported("launch_app") == 1 }
        assertEquals("YOUR_PANGLE_APP_ID", TTAdSdk.config!!.appId)
        val preload = TTAdSdk.getMediationManager().preloadRequests.single()
        assertEquals(listOf("YOUR_CODE_ID"), preload.codeIds)
        assertEquals("applog_stats", e0.a_2.a.config!!.f)
        assertEquals(1, e0.a_2.a.headers["csj_attribution"])
        assertEquals("stand-in", AttributionEvent.a_5!!.getString("sdk_version"))
        // Accepting consent starts the attribution helper exactly once.
        assertEquals(1, AttributionHelper.initCount)
    }

    @Test
    fun thePlaySessionHeartbeatBeatsOnlyInTheForeground() {
        agree()
        // buildActivity().setup() returns the controller, so the test can drive pause and resume
        // itself.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The heartbeat is ticked only after attribution is set up.
        waitUntil { AttributionEvent.a_5 != null }

        app.pause()
        // A tick now rather than after the first minute.
        PlaySessionTracker.startTimer(0)
        // A fixed sleep, since a tick that reports nothing leaves nothing to wait for; no
        // play_session may come while paused.
        Thread.sleep(300)
        assertEquals(0, reported("play_session"))

        app.resume()
        // Once resumed, the same zero-delay tick must produce exactly one report.
        PlaySessionTracker.startTimer(0)
        waitUntil { reported("play_session") == 1 }
    }
}
