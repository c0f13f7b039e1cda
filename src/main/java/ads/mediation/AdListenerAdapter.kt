/*
 * Adapts one object to many unrelated callback and provider interfaces by pairing an integer type
 * with an untyped delegate. Each method casts the delegate to the class it needs and forwards to
 * it. The constructors set up that pair: one takes both values, the Int constructor builds a
 * default delegate from the type, and the PipelineSource constructor fixes type 11 around a
 * PipelineRunner. Ad SDK events go through the ad callbacks, which log, pick the loader or holder
 * by type and pass a SparseArray of keyed values to that object's callback. Callers must give a
 * delegate whose class fits the type, since a mismatch only shows up as a cast failure when a
 * callback fires.
 */
package ads.mediation

import android.content.Context
import android.util.Log
import android.util.SparseArray

import androidx.collection.ArrayMap

import app.adsdk.util.AdSdkHelper
import app.callback.DialogInitHelper
import app.callback.NativeExpressAd
import app.callback.NativeVideoAd
import kotlinx.coroutines.CancellableContinuation
import app.core.DefaultSettingsTransform
import app.core.EventSink
import app.event.Event
import app.event.EventDispatcher
import app.factory2.ProviderFactory
import app.feed.FeedLoader
import app.feed.FeedPageSource
import app.feed.ScrollLoadCoroutine
import app.feed.data.FeedData
import app.global.AppState
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import app.inject.InstanceFactory
import javax.inject.Provider
import app.pipeline.PipelineRunner
import app.pipeline.context.DefaultContext
import app.pipeline.source.PipelineSource
import routing.RoutePlanner
import routing.RealConnection
import routing.RealRoutePlanner
import app.settings.Settings
import app.settings.SettingsTransform
import app.settings.json.JsonSettingsTransform
import app.sparse.SparseArrays
import app.splash.AdErrorInfo
import app.splash.BannerAdHolder
import app.splash.BannerAdLoader
import app.splash.ClickReportingLoader
import app.splash.InterstitialAdLoader
import app.splash.NativeExpressAdLoader
import app.splash.NativeUnifiedAdLoader
import app.splash.RewardVideoAdLoader
import app.state.StateHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnSuccessListener
import app.tasks.TaskTracker
import app.upload.TimeSource
import app.upload.UploadCallback
import app.upload.UploadController
import okhttp3.HttpUrl
import okhttp3.Address

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import java.io.IOException
import java.util.Collections
import java.util.HashSet

import org.json.JSONException
import org.json.JSONObject

/**
 * One listener for many callers: [type] selects which behaviour applies and
 * [delegate] holds the object the callbacks are forwarded to.
 */
class AdListenerAdapter : OnCompleteListener<Any?>, EventSink, Provider<Any>, RoutePlanner, NativeADEventListener,
    NativeADMediaListener, GDTAppDialogClickListener, UploadCallback, UnifiedBannerADListener,
    UnifiedInterstitialADListener, RewardVideoADListener, OnSuccessListener<Any?>, ContentTypeMatcher {

    /**
     * Fixed at construction. It picks the branch in get, the ad callbacks that switch on it
     * (onADClicked, onADClosed, onADExposed, onADExposure, onADLeftApplication, onADReceive,
     * onNoAD, onVideoCached) and toString. Methods that do not switch on it ignore it.
     */
    @JvmField
    val type: Int

    /**
     * Public and mutable, and every forwarding method reads it at call time, so assigning a new
     * value redirects later callbacks. The Boolean constructor and the Int constructor for type 8
     * leave it null, so any cast of it to a non-null type then fails.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores the delegate as given, with no check that its class fits the type.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Yields type 1 with no delegate. The put method then fails its JSONObject cast, catches the
     * failure and stores nothing until a delegate is assigned.
     */
    constructor(unused: Boolean) {
        type = 1
    }

    /**
     * Builds a default delegate for each type: a new JSONObject for 1, a HashSet for 4, a
     * synchronized ArrayMap for 6, nothing for 8, and a Lazy over ProviderFactory(20) for every
     * other value.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> delegate = JSONObject()
            4 -> delegate = HashSet<Any?>()
            // The synchronized wrapper makes single map calls thread-safe, but iterating over it
            // still needs a lock on the returned map.
            6 -> delegate = Collections.synchronizedMap(ArrayMap<Any?, Any?>())
            8 -> {}
            else -> delegate = lazy(ProviderFactory(20))
        }
    }

    /**
     * Fixes type 11 and wraps the source in a PipelineRunner that uses the empty default context.
     */
    constructor(source: PipelineSource) {
        type = 11
        delegate = PipelineRunner(source, DefaultContext.EMPTY)
    }

    private fun skipAdError(adError: AdError?) {}

    private fun skipLoadError(adError: AdError?) {}

    private fun skipShowError(adError: AdError?) {}

    private fun skipVideoError(adError: AdError?) {}

    private fun skipLoad() {}

    private fun skipShow() {}

    private fun skipClick() {}

    private fun skipClose() {}

    private fun skipExpose() {}

    /**
     * Needs an EventDispatcher delegate and passes the event on unchanged.
     */
    override fun send(event: Event) {
        (delegate as EventDispatcher).send(event)
    }

    /**
     * Exactly one of cancel, success or failure reaches the CancellableContinuation. The exception is checked
     * first, so a task with an exception resumes with failure even if it was also canceled.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.getException()
        if (exception == null) {
            val canceled = task.isCanceled
            val holder = delegate as CancellableContinuation<Any?>
            if (canceled) {
                // Cancels without a cause. The return keeps the success path below from also
                // running.
                holder.cancel(null)
                return
            }
            // The result is read only after the exception and cancel checks, because a Task's
            // getResult throws when the task failed or was canceled.
            holder.resumeWith(Result.success(task.getResult()))
            return
        }
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
    }

    /**
     * These five calls all require a RealRoutePlanner delegate.
     */
    override fun getAddress(): Address {
        return (delegate as RealRoutePlanner).address
    }

    override fun getDeferredPlans(): ArrayDeque<RoutePlanner.Plan> {
        return (delegate as RealRoutePlanner).deferredPlans
    }

    @Throws(IOException::class)
    override fun plan(): RoutePlanner.Plan? {
        return (delegate as RealRoutePlanner).plan()
    }

    override fun sameHostAndPort(url: HttpUrl): Boolean {
        return (delegate as RealRoutePlanner).sameHostAndPort(url)
    }

    override fun hasNext(failedConnection: RealConnection?): Boolean {
        return (delegate as RealRoutePlanner).hasNext(failedConnection)
    }

    /**
     * Type 12 builds a FeedPageSource from an InstanceFactory. Every other type expects a
     * Provider that yields a FeedLoader.
     */
    override fun get(): Any {
        return when (type) {
            12 -> {
                // The instance must be a FeedData. Each call builds a new FeedPageSource around
                // it.
                val data = (delegate as InstanceFactory).instance as FeedData
                FeedPageSource(data)
            }
            else -> {
                // The Provider is asked on every call, so each ScrollLoadCoroutine wraps whatever
                // loader the Provider returns at that moment.
                val loader = (delegate as Provider<*>).get() as FeedLoader
                ScrollLoadCoroutine(loader)
            }
        }
    }

    /**
     * The delegate is the ContentType to match against.
     */
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(delegate as ContentType)
    }

    /**
     * Also needs a RealRoutePlanner delegate. It reports the cancellation state of that planner's
     * call, not any state of this object.
     */
    override fun isCanceled(): Boolean {
        return (delegate as RealRoutePlanner).call.isCanceled()
    }

    /**
     * Forwards every argument unchanged to the UploadController's onUploadResult. Generic types
     * are erased at runtime, so the headers cast succeeds for any Map, and a map of another shape
     * fails only where its entries are read.
     */
    override fun setCookies(
        name: String?, status: Int, error: Throwable?, response: ByteArray?,
        headers: Map<*, *>?
    ) {
        (delegate as UploadController).onUploadResult(
            name, status, error, response,
            headers as MutableMap<String?, MutableList<String?>>?
        )
    }

    fun onStateChanged(state: Int) {
        val holder = delegate as StateHolder?
        when (state) {
            1, 2 -> holder!!
        }
    }

    /**
     * Stores the entry in the JSONObject delegate. Any exception, from the cast or from
     * JSONObject.put itself, is caught, and the entry is dropped with nothing reported to the
     * caller.
     */
    fun put(key: String?, value: Any?) {
        try {
            (delegate as JSONObject).put(key, value)
        } catch (e: Exception) {
            // Errors are ignored.
            val context: Context? = AppState.context
        }
    }

    /**
     * This reward-video click needs a RewardVideoAdLoader delegate for every type. Nothing is sent
     * when the loader has no adHolder or the holder has no callback.
     */
    override fun onADClick() {
        AdSdkHelper.logDebug("adn onADClick")
        val holder = (delegate as RewardVideoAdLoader).adHolder
        if (holder != null && holder.callback != null) {
            // Each event gets a new SparseArray. SparseArrays.putEvent receives code 60004 and the
            // keys -99999987 and -99999985, while onADLoad and similar methods write those two
            // keys themselves.
            val array = SparseArray<Any?>()
            SparseArrays.putEvent(60004, array, -99999987, -99999985, Void::class.java)
            holder.callback.apply(array)
        }
    }

    /**
     * The delegate's class must match the type: 16 NativeExpressAd, 21 BannerAdLoader, 22
     * NativeExpressAdLoader, 23 NativeUnifiedAdLoader, 24 InterstitialAdLoader. Any other type
     * casts to ClickReportingLoader.
     */
    override fun onADClicked() {
        when (type) {
            // Type 16 forwards the click without logging.
            16 -> (delegate as NativeExpressAd).notifyOnClickAd()
            21 -> {
                AdSdkHelper.logDebug("onADClicked ")
                // Banner (21) and interstitial (24) clicks go through the loader's adHolder
                // callback, while types 22, 23 and the default call notifyClick on the loader
                // itself.
                val holder = (delegate as BannerAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
            22 -> {
                AdSdkHelper.logDebug("onADClicked")
                (delegate as NativeExpressAdLoader).notifyClick()
            }
            23 -> {
                AdSdkHelper.logDebug("onADClicked")
                (delegate as NativeUnifiedAdLoader).notifyClick()
            }
            24 -> {
                AdSdkHelper.logDebug("onADClicked")
                val holder = (delegate as InterstitialAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
            else -> {
                AdSdkHelper.logDebug("onADClicked")
                (delegate as ClickReportingLoader).notifyClick()
            }
        }
    }

    /**
     * This is the reward-video close. It sends code 60006 through the holder callback, with the
     * same null checks as onADClick.
     */
    override fun onADClose() {
        AdSdkHelper.logDebug("adn onADClose")
        val holder = (delegate as RewardVideoAdLoader).adHolder
        if (holder != null && holder.callback != null) {
            val array = SparseArray<Any?>()
            SparseArrays.putEvent(60006, array, -99999987, -99999985, Void::class.java)
            holder.callback.apply(array)
        }
    }

    override fun onADClosed() {
        // Type 21 reports a banner close. Every other type, not only 24, is cast to
        // InterstitialAdLoader. Both paths send code 60006.
        when (type) {
            21 -> {
                AdSdkHelper.logDebug("onADClosed ")
                val holder = (delegate as BannerAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60006, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
            else -> {
                AdSdkHelper.logDebug("onADClose")
                val holder = (delegate as InterstitialAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60006, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
        }
    }

    override fun onADError(adError: AdError?) {}

    override fun onADExpose() {}

    /**
     * Unlike onADExposure, these paths report through the loader's own callback, not an adHolder,
     * so no holder has to exist. Type 16 calls notifyOnShowAd without logging, and types 22, 23
     * and the default send code 60009.
     */
    override fun onADExposed() {
        when (type) {
            16 -> (delegate as NativeExpressAd).notifyOnShowAd()
            22 -> {
                AdSdkHelper.logDebug("onADExposed")
                val loader = delegate as NativeExpressAdLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    loader.callback.apply(array)
                }
            }
            23 -> {
                AdSdkHelper.logDebug("onADExposed")
                val loader = delegate as NativeUnifiedAdLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    loader.callback.apply(array)
                }
            }
            else -> {
                AdSdkHelper.logDebug("onADExposed")
                val loader = delegate as ClickReportingLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    loader.callback.apply(array)
                }
            }
        }
    }

    override fun onADExposure() {
        // Type 21 reports through the banner holder, and every other type reports as an
        // interstitial. Both send code 60009, and nothing is sent when the holder or its callback
        // is missing.
        when (type) {
            21 -> {
                AdSdkHelper.logDebug("onADExposure ")
                val holder = (delegate as BannerAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
            else -> {
                AdSdkHelper.logDebug("onADExposure")
                val holder = (delegate as InterstitialAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
        }
    }

    override fun onADLeftApplication() {
        // Only type 21 reports leaving the app, with code 60012. Every other type drops the event.
        when (type) {
            21 -> {
                AdSdkHelper.logDebug("onADLeftApplication ")
                val holder = (delegate as BannerAdLoader).adHolder
                if (holder != null && holder.callback != null) {
                    val array = SparseArray<Any?>()
                    SparseArrays.putEvent(60012, array, -99999987, -99999985, Void::class.java)
                    holder.callback.apply(array)
                }
            }
            else -> {}
        }
    }

    /**
     * The callback is checked on the loader, not on a holder. The adHolder placed under 50005 is
     * read after refreshAd returns and may be null.
     */
    override fun onADLoad() {
        AdSdkHelper.logDebug("adn onADLoad")
        val loader = delegate as RewardVideoAdLoader
        if (loader.callback != null) {
            loader.refreshAd()
            val array = SparseArray<Any?>()
            // Three entries: the code 60000 under -99999987, null under -99999985 and the holder
            // under 50005.
            array.put(-99999987, 60000)
            array.put(-99999985, null)
            array.put(50005, loader.adHolder)
            loader.callback.apply(array)
        }
    }

    override fun onADOpened() {}

    override fun onADReceive() {
        when (type) {
            21 -> {
                AdSdkHelper.logDebug("onADReceive")
                val loader = delegate as BannerAdLoader
                if (loader.callback != null) {
                    // A new BannerAdHolder wraps the current bannerView and replaces adHolder.
                    // With no bannerView, the earlier adHolder is sent instead, and it may be
                    // null.
                    val bannerView: UnifiedBannerView? = loader.bannerView
                    if (bannerView != null) {
                        val holder = BannerAdHolder()
                        holder.bannerView = bannerView
                        loader.adHolder = holder
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, loader.adHolder)
                    loader.callback.apply(array)
                }
            }
            else -> {
                AdSdkHelper.logDebug("adn onADReceive")
                val loader = delegate as InterstitialAdLoader
                if (loader.callback != null) {
                    // As in onADLoad, refreshAd runs before the holder is read into the array,
                    // which carries code 60008.
                    loader.refreshAd()
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, loader.adHolder)
                    loader.callback.apply(array)
                }
            }
        }
    }

    /**
     * Sends code 60002 through the reward-video holder callback, with the same holder and callback
     * checks as onADClick.
     */
    override fun onADShow() {
        AdSdkHelper.logDebug("adn onADShow")
        val holder = (delegate as RewardVideoAdLoader).adHolder
        if (holder != null && holder.callback != null) {
            val array = SparseArray<Any?>()
            SparseArrays.putEvent(60002, array, -99999987, -99999985, Void::class.java)
            holder.callback.apply(array)
        }
    }

    override fun onADStatusChanged() {}

    /**
     * Reports a dialog button click to the init config's callback. putEvent writes code 8212, and
     * the raw clickType is stored under 8095 in the same array.
     */
    override fun onButtonClick(clickType: Int) {
        val helper = delegate as DialogInitHelper
        val initConfig: MediationInitConfig? = helper.initConfig
        if (initConfig != null && initConfig.initCallback != null) {
            val array = SparseArray<Any?>()
            SparseArrays.putEvent(8212, array, -99999987, -99999985, Void::class.java)
            array.put(8095, clickType)
            helper.initConfig.initCallback.apply(array)
        }
    }

    /**
     * The AdError may be null and is still wrapped in AdErrorInfo under 50006, with code 60001.
     * Unlike the success paths, refreshAd is not called.
     */
    override fun onError(adError: AdError?) {
        AdSdkHelper.logDebug("adnOnError adError = $adError")
        val loader = delegate as RewardVideoAdLoader
        if (loader.callback != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60001)
            array.put(-99999985, null)
            array.put(50006, AdErrorInfo(adError))
            loader.callback.apply(array)
        }
    }

    override fun onNoAD(adError: AdError?) {
        // Type 21 hands the failure to BannerAdLoader.notifyLoadFailed. Every other type builds
        // the same 60001 array as onError, but on an InterstitialAdLoader.
        when (type) {
            21 -> {
                AdSdkHelper.logDebug("onNoAD adError = $adError")
                BannerAdLoader.notifyLoadFailed(delegate as BannerAdLoader, adError)
            }
            else -> {
                AdSdkHelper.logDebug("adnOnError adError = $adError")
                val loader = delegate as InterstitialAdLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorInfo(adError))
                    loader.callback.apply(array)
                }
            }
        }
    }

    override fun onRenderFail() {}

    override fun onRenderSuccess() {}

    /**
     * Sends code 60007 through putEvent, then adds the reward map, which may be null, under 50010
     * in the same array.
     */
    override fun onReward(map: Map<String, Any>?) {
        androidx.compose.ui.layout.a_2.A("adn onReward map = ", map)
        val holder = (delegate as RewardVideoAdLoader).adHolder
        if (holder != null && holder.callback != null) {
            val array = SparseArray<Any?>()
            SparseArrays.putEvent(60007, array, -99999987, -99999985, Void::class.java)
            array.put(50010, map)
            holder.callback.apply(array)
        }
    }

    /**
     * Two levels of delegation: the delegate must itself be an AdListenerAdapter whose delegate is
     * a TaskTracker. The result is ignored, and only the tracker's listener is told the work is
     * done.
     */
    override fun onSuccess(result: Any?) {
        ((delegate as AdListenerAdapter).delegate as TaskTracker).listener.onDone()
    }

    override fun onVideoCached() {
        // Type 24 treats the cached video as an interstitial and every other type as a reward
        // video. Both refresh the loader first and send code 60003 with the holder under 50005.
        when (type) {
            24 -> {
                AdSdkHelper.logDebug("adn onVideoCached")
                val loader = delegate as InterstitialAdLoader
                if (loader.callback != null) {
                    loader.refreshAd()
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60003)
                    array.put(-99999985, null)
                    array.put(50005, loader.adHolder)
                    loader.callback.apply(array)
                }
            }
            else -> {
                AdSdkHelper.logDebug("adn onVideoCached")
                val loader = delegate as RewardVideoAdLoader
                if (loader.callback != null) {
                    loader.refreshAd()
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60003)
                    array.put(-99999985, null)
                    array.put(50005, loader.adHolder)
                    loader.callback.apply(array)
                }
            }
        }
    }

    /**
     * The NativeVideoAd media callbacks only log under the ad's tag and forward nothing. The
     * pause, resume, completed and error callbacks are empty.
     */
    override fun onVideoClicked() {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoClicked")
    }

    /**
     * Sends code 60005 through the reward-video holder callback. The onVideoCompleted callback
     * below does nothing.
     */
    override fun onVideoComplete() {
        AdSdkHelper.logDebug("adn onVideoComplete")
        val holder = (delegate as RewardVideoAdLoader).adHolder
        if (holder != null && holder.callback != null) {
            val array = SparseArray<Any?>()
            SparseArrays.putEvent(60005, array, -99999987, -99999985, Void::class.java)
            holder.callback.apply(array)
        }
    }

    override fun onVideoCompleted() {}

    override fun onVideoError(adError: AdError?) {}

    override fun onVideoInit() {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoInit: ")
    }

    override fun onVideoLoaded(videoDuration: Int) {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoLoaded: ")
    }

    override fun onVideoLoading() {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoLoading: ")
    }

    override fun onVideoPause() {}

    override fun onVideoReady() {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoReady")
    }

    override fun onVideoResume() {}

    override fun onVideoStart() {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoStart")
    }

    override fun onVideoStop() {
        MediationApiLog.i((delegate as NativeVideoAd).tag, "onVideoStop")
    }

    override fun toString(): String {
        // Type 5 needs a String delegate. For example, a delegate of "init" prints as
        // Phase('init'). Every other type uses the default Object text.
        return when (type) {
            5 -> "Phase('" + (delegate as String) + "')"
            else -> super.toString()
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // getInt throws JSONException when the key is missing or its value cannot be read as an
        // int.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets JsonSettingsTransform. For example, a settings_version of 2 logs the
        // error and falls back to DefaultSettingsTransform(1).
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform(1)
        } else {
            transform = JsonSettingsTransform(2)
        }
        // The delegate must be a TimeSource. It is passed, together with the JSON, to whichever
        // transform was chosen.
        return transform.fromJson(delegate as TimeSource, json)
    }
}
