/*
 * Drives AdEventAdapter as the GDT SDK's listeners, wrapped around banner, full-video, native,
 * native-list, interstitial and express bridges, and checks what reaches the mediation callback.
 * Each forwarded event lands in events as a SparseArray. codes() reads each event's code entry and
 * then clears the list, so each assertion sees only the events since the one before it.
 */
package ad.bridge

import android.util.SparseArray
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import gdtadapter.BannerAdBridge
import gdtadapter.FullVideoAdBridge
import gdtloader.ExpressAdLoader
import gdtloader.InterstitialAdWrapper
import gdtloader.InterstitialLoader
import gdtloader.NativeAdListItem
import gdtloader.NativeAdListLoader
import gdtloader.NativeAdLoader
import gdtloader.NativeAdWrapper
import java.lang.reflect.Proxy
import java.util.function.Function
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppTest
import org.robolectric.RuntimeEnvironment

/** The GDT SDK calls the adapter's listeners; the mediation SDK receives their events. */
@RunWith(RobolectricTestRunner::class)
class GdtAdapterListenerTest : AppTest() {
    private val events = ArrayList<SparseArray<Any>>()
    /**
     * Records every event it receives and returns Unit.
     */
    private val mediation = Function<SparseArray<Any>, Any> { events.add(it); Unit }
    /**
     * Code 5004 and its message show up in the error events' payloads, as the assertions below
     * check.
     */
    private val adError = AdError(5004, "no fill")

    /**
     * Maps each recorded event to its code entry, then clears events so the next call sees only
     * newer ones.
     */
    private fun codes(): List<Any?> = events.map { it[-99999987] }.also { events.clear() }

    /**
     * A proxy whose methods all return null; the tests check only its identity.
     */
    private fun gdtAd() =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NativeUnifiedADData::class.java)) { _, _, _ -> null } as NativeUnifiedADData

    @Test
    fun bannerReportsOneLoadOutcomeWithItsPriceThenItsShowEvents() {
        val banner = BannerAdBridge().apply {
            mGMAd = mediation
            // The ecpm of 30 is expected back as the banner's cpm of 30.0 once client bidding is
            // on.
            bannerView = UnifiedBannerView(RuntimeEnvironment.getApplication()).apply { ecpm = 30 }
            loader.mediationLoader.clientBidding = true
        }
        val listener: UnifiedBannerADListener = AdEventAdapter(banner, 11)
        listener.onADReceive()
        // An onNoAD after a received ad leaves the loader holding the ad with no failure message.
        listener.onNoAD(adError)
        listener.run { onADExposure(); onADClicked(); onADClosed(); onADLeftApplication() }

        assertSame(banner, banner.loader.mediationLoader.loadedAd)
        assertNull(banner.loader.mediationLoader.failedMessage)
        assertEquals(30.0, banner.cpm, 0.0)
        // Six listener calls yield these four events.
        assertEquals(listOf(1008, 1009, 1014, 1016), codes())
    }

    @Test
    fun loadersForwardLoadShowVideoAndErrorEvents() {
        AdEventAdapter(FullVideoAdBridge().apply { mGMAd = mediation }, 12).run { onVideoError(adError); onVideoComplete() }
        // Captured before codes() clears events.
        val videoError = events[0]
        assertEquals(listOf(1021, 1026), codes())
        // The error's code and message travel under their own keys in the error event.
        assertEquals(5004, videoError[8014])
        assertEquals("no fill", videoError[8015])

        val first = gdtAd()
        AdEventAdapter(NativeAdLoader().apply { listener = mediation }, 17).run { onADLoaded(mutableListOf(first, gdtAd())); onNoAD(adError) }
        // The plain native loader's load event wraps the first of the two ads.
        assertSame(first, (events[0][50005] as NativeAdWrapper).adData)
        AdEventAdapter(NativeAdListLoader().apply { listener = mediation }, 18).run { onADLoaded(mutableListOf(first, gdtAd())); onNoAD(adError) }
        // The list loader passes both ads, as list items.
        assertEquals(2, (events[2][50015] as List<*>).filterIsInstance<NativeAdListItem>().size)
        // Indexes 2 and 3 are the list loader's load and error events, coming after the native
        // loader's two.
        assertEquals(5004, (events[3][50006] as gdtloader.AdErrorWrapper).errorCode)
        assertEquals(listOf(60000, 60001, 60000, 60001), codes())

        // The mediation SDK listens to the interstitial it is handed; the loader hears the load and the video.
        val interstitial = InterstitialLoader().apply {
            listener = Function { event -> (event[50005] as InterstitialAdWrapper?)?.listener = mediation; mediation.apply(event) }
        }
        AdEventAdapter(interstitial, 14).run {
            onADReceive(); onADExposure(); onADOpened(); onADClicked(); onADClosed(); onADLeftApplication()
            onVideoComplete(); onVideoError(adError); onNoAD(adError)
        }
        // Nine calls give nine events.
        assertEquals(listOf(60008, 60009, 60011, 60004, 60006, 60012, 60005, 60010, 60001), codes())

        // The express listener's video callbacks take a null view and still forward.
        AdEventAdapter(ExpressAdLoader().apply { listener = mediation }, 14).run { onVideoComplete(null); onVideoError(null, adError) }
        assertEquals(listOf(60005, 60010), codes())
    }
}
