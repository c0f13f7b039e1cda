/*
 * Routes many unrelated callback, logging and helper interfaces through one class, where the
 * integer mode chosen at construction and the untyped ownerWrapper decide what each call does.
 * Constructors either build the owner themselves (a settings cache file, a consent EnumMap, a
 * one-shot latch, an slf4j logger, a connection pool, a thread-local context map) or take one from
 * the caller. Most methods cast ownerWrapper straight to the type they need, so calling a method
 * that does not match how the instance was built fails with ClassCastException. Ad callbacks turn
 * SDK events into SparseArray messages keyed by fixed integers and pass them to a listener's
 * apply. The session methods share one store: recordActivity and checkForegroundSession set
 * startNewSession, and startSession clears it.
 */
package ad.bridge

import adlog.AdLog
import adtest.AdCallbackListener
import app.splash.AdErrorInfo
import analytics.AnalyticsCore
import analytics.AnalyticsOptions
import analytics.ConsentSource
import analytics.ConsentType
import analytics.SessionController
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.View
import callbacks.CallbackBox
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.tools.ui.webview.MediationRitDetailActivity
import com.bytedance.tools.ui.webview.MediationRitInfoActivity
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.gms.internal.measurement.m0_2
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import crashcore.CrashController
import crashcore.StreamUtils
import crashcore.TaskAwaiter
import crashcore.UncaughtExceptionJob
import deviceinfo.DeviceIdSource
import deviceinfo.DeviceRegistry
import eventlisteners.EventCallback
import files.FileStore
import gdtadapter.BannerAdBridge
import gdtadapter.FullVideoAdBridge
import gdtloader.AdErrorWrapper
import gdtloader.ExpressAdLoader
import gdtloader.InterstitialAdWrapper
import gdtloader.InterstitialLoader
import gdtloader.InterstitialMediaLoader
import gdtloader.NativeAdListItem
import gdtloader.NativeAdListLoader
import gdtloader.NativeAdLoader
import gdtloader.NativeAdWrapper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import gmsclient.ServiceClient
import guard.ThreadGuard
import java.io.File
import java.io.FileInputStream
import java.io.PrintWriter
import java.io.Serializable
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import logapi.LogBinding
import org.slf4j.LoggerFactory
import loghelpers.CallerContextManager
import loghelpers.CallerLookup
import loghelpers.ContextMapThreadLocal
import org.slf4j.helpers.Reporter
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.Logger
import logspi.ContextMapAdapter
import nativebind.NativeBinder
import netutil.Closeables
import org.json.JSONException
import org.json.JSONObject
import pooling.ConnectionStore
import pooling.PoolListener
import pooling.PooledConnection
import javax.inject.Provider
import routing.ConnectionPlanner
import scheduling.TaskScheduler
import settings.SettingsProvider
import sparse.SparseArrays
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import testregistry.RitInfoRegistry
import testsession.AdTestSession

/**
 * Callback adapter whose behaviour depends on [mode]; [ownerWrapper] holds the object
 * the active mode works on.
 */
class AdEventAdapter : Logger, BaseGmsClient.ConnectionProgressReportCallbacks, ContextMapAdapter, UnifiedBannerADListener,
    UnifiedInterstitialMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener,
    NativeExpressMediaListener, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, AdCallbackListener,
    Provider<Any> {

    /**
     * Picks the branch in the multi-mode callbacks (onNoAD, onADReceive, onADExposure and others)
     * and, in the single-int constructor, which owner is built. It is set once per instance.
     */
    @JvmField
    val mode: Int

    /**
     * The object the current mode works on. It is public and mutable, so other code may swap it
     * after construction. Nothing checks it against mode; a mismatch surfaces only as a cast
     * failure in the method that reads it.
     */
    @JvmField
    var ownerWrapper: Any? = null

    /**
     * Only mode is stored. ownerWrapper stays null until it is assigned through the field.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Used when the owner already exists, for example a loader, bridge, session or controller. Its
     * type is not checked against mode here.
     */
    constructor(owner: Any?, mode: Int) {
        this.mode = mode
        ownerWrapper = owner
    }

    /**
     * Only the core is kept as the owner. isDebugLoggable reads its logger.
     */
    constructor(options: AnalyticsOptions?, core: AnalyticsCore?) {
        mode = 15
        ownerWrapper = core
    }

    /**
     * Copies the entries into a fresh EnumMap, so later setConsentSource calls write into this
     * adapter's map and never into the caller's.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        mode = 13
        val consentMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        ownerWrapper = consentMap
        consentMap.putAll(map)
    }

    constructor(context: Context) {
        mode = 0
        ownerWrapper = ContextHolder(context)
    }

    /**
     * The owner is the settings cache file under the store's root directory. The file need not
     * exist yet; readCachedSettings handles its absence.
     */
    constructor(fileStore: FileStore) {
        mode = 1
        ownerWrapper = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * The owner depends on mode: 9 gives an empty LinkedHashSet, 13 an empty consent map, 22 a
     * latch, and 25 a logger. Any other value falls to the else branch and gets a thread-local
     * context map, so mode 0 built here does not get the ContextHolder that the Context
     * constructor makes.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            9 -> ownerWrapper = LinkedHashSet<Any?>()
            13 -> ownerWrapper = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // A count of one means the first of onSuccess, onFailure or onCanceled releases every
            // waiter. Later calls leave the count at zero.
            22 -> ownerWrapper = CountDownLatch(1)
            25 -> {
                // The logger is named after HttpClient's class, and log() writes to it.
                val name = HttpClient::class.java.name
                val logger = LoggerFactory.getILoggerFactory().getLogger(name)
                // Without this flag the logger is stored directly and no stack walk happens.
                if (LogBinding.detectNameMismatch) {
                    var contextManager = CallerLookup.contextManager
                    var callerClass: Class<*>? = null
                    // The caller-context manager is created at most once and cached in
                    // CallerLookup. managerCreated records the attempt, so a creation that failed
                    // leaves null for good and is not retried.
                    if (contextManager == null) {
                        if (CallerLookup.managerCreated) {
                            contextManager = null
                        } else {
                            contextManager = null
                            try {
                                // If a security manager refuses, the SecurityException is
                                // swallowed, contextManager stays null, and no caller class is
                                // computed.
                                contextManager = CallerContextManager()
                            } catch (e: SecurityException) {
                            }
                            CallerLookup.contextManager = contextManager
                            CallerLookup.managerCreated = true
                        }
                    }
                    // the caller sits two frames above the lookup class on the stack
                    if (contextManager != null) {
                        val classContext = contextManager.classContext
                        val lookupName = CallerLookup::class.java.name
                        var index = 0
                        // Scans for the first frame whose class is CallerLookup. If none matches,
                        // index ends equal to the array size.
                        while (index < classContext.size && lookupName != classContext[index].name) {
                            index++
                        }
                        // A single test covers both a missing frame and too few frames above it.
                        // With 5 frames and CallerLookup at index 3, 3 + 2 = 5 is not below 5, so
                        // it throws; at index 2 the caller is frame 4.
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        callerClass = classContext[index + 2]
                    }
                    // The warning fires only when the computed caller is neither HttpClient nor a
                    // supertype of it. The logger is still created and stored either way.
                    if (callerClass != null && !callerClass.isAssignableFrom(HttpClient::class.java)) {
                        Reporter.warn("Detected logger name mismatch. Given name: \"" + logger.name
                                + "\"; computed name: \"" + callerClass.name + "\".")
                        Reporter.warn("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                // Stored whether or not the mismatch check ran or warned.
                ownerWrapper = logger
            }
            else -> {
                ThreadLocal<Any?>()
                ownerWrapper = ContextMapThreadLocal()
            }
        }
    }

    /**
     * Mode 8 builds a connection pool. The timeouts, the two flags and failedRoutes go to the
     * ConnectionPlanner unchanged, and evictIdleConnections later works on this pool.
     */
    constructor(
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        writeTimeoutMillis: Int,
        pingIntervalMillis: Int,
        retryOnFailure: Boolean,
        fastFallback: Boolean,
        failedRoutes: AdEventAdapter?
    ) {
        mode = 8
        val timeUnit = TimeUnit.MINUTES
        val scheduler = TaskScheduler.INSTANCE
        val planner = ConnectionPlanner(
            scheduler, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, pingIntervalMillis,
            retryOnFailure, fastFallback, failedRoutes
        )
        val listener = PoolListener.NONE
        val pool = ConnectionStore(scheduler, timeUnit, listener, planner)
        ownerWrapper = pool
    }

    private fun onFullVideoInit() {}

    private fun onMediaVideoInit() {}

    private fun onFullVideoLoading() {}

    private fun onMediaVideoLoading() {}

    private fun onFullVideoPageClose() {}

    private fun onMediaVideoPageClose() {}

    private fun onFullVideoPageOpen() {}

    private fun onMediaVideoPageOpen() {}

    private fun onFullVideoPause() {}

    private fun onMediaVideoPause() {}

    private fun onFullVideoReady(timeMillis: Long) {}

    private fun onMediaVideoReady(timeMillis: Long) {}

    private fun onFullVideoStart() {}

    private fun onMediaVideoStart() {}

    /**
     * Returns the parsed cache file, or null when the file is missing, cannot be read, or is not
     * valid JSON. Failures are logged and never thrown.
     */
    fun readCachedSettings(): JSONObject? {
        // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so these messages appear only when the
        // tag is enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            // The cast sits inside the try, so an owner that is not a File is caught, logged, and
            // yields null.
            val file = ownerWrapper as File
            if (file.exists()) {
                stream = FileInputStream(file)
                settings = JSONObject(StreamUtils.readAll(stream))
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path. The stream is null when the file did not exist or opening it
            // failed.
            StreamUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Records the listener paired with a new j0_2 object in the list c, then hands that object to
     * f. If f is null, or the call to f fails with one of the listed exception types, it passes a
     * Y_2 to a() instead.
     */
    fun registerEventListener(listener: EventCallback) {
        val measurement = ownerWrapper as m0_2
        val listeners = measurement.c
        // The duplicate check and the add share one lock on the list, so two threads cannot both
        // add the same listener.
        val wrapper = synchronized(listeners) {
            for (index in 0 until listeners.size) {
                // Duplicates are found by equals on each Pair's first element. A repeat only logs
                // a warning and returns, so no second wrapper is made.
                if (listener == (listeners[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = j0_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        if (measurement.f != null) {
            try {
                measurement.f.registerOnMeasurementEventListener(wrapper)
                // Returns on success so the fallback at the end does not also run.
                return
            } catch (e: Exception) {
                // Only the exception types listed here lead to the fallback. Any other type is
                // rethrown to the caller.
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException
                    && e !is IllegalStateException && e !is NetworkOnMainThreadException
                    && e !is NullPointerException && e !is SecurityException
                    && e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when f is null or the direct call failed with a listed exception. It receives
        // the same object built inside the synchronized block, with the argument 3.
        measurement.a(Y_2(measurement, wrapper, 3))
    }

    /**
     * On the worker thread, tests the store for expiry at the current wall-clock time. On expiry
     * it marks a new session as pending, and it starts one at once only if the process is in the
     * foreground.
     */
    fun checkForegroundSession() {
        val controller = ownerWrapper as SessionController
        controller.checkOnWorkerThread()
        val core = controller.core as AnalyticsCore
        val store = core.store
        AnalyticsCore.checkStore(store)
        if (store.isSessionExpired(System.currentTimeMillis())) {
            val currentStore = core.store
            AnalyticsCore.checkStore(currentStore)
            currentStore.startNewSession.set(true)
            // getMyMemoryState fills in the importance of the calling process.
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // In the background the session is
            // not started here. startNewSession stays true, so recordActivity starts it on the
            // next activity.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = core.logger
                AnalyticsCore.checkLogger(logger)
                logger.debugChannel.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Needs the mode-15 owner. Returns true when the core logger's tag is loggable at Log.DEBUG
     * (3).
     */
    fun isDebugLoggable(): Boolean {
        val logger = (ownerWrapper as AnalyticsCore).logger
        AnalyticsCore.checkLogger(logger)
        return Log.isLoggable(logger.getTag(), 3)
    }

    /**
     * Requires the worker thread and an initialized controller. Expiry is tested before
     * lastActivityTime is overwritten with timeMillis. On expiry the new-session flag is set and
     * the session handler is told before the timestamp changes.
     */
    fun recordActivity(timeMillis: Long) {
        val controller = ownerWrapper as SessionController
        controller.checkOnWorkerThread()
        controller.checkInitialized()
        val core = controller.core as AnalyticsCore
        val store = core.store
        AnalyticsCore.checkStore(store)
        if (store.isSessionExpired(timeMillis)) {
            AnalyticsCore.checkStore(store)
            store.startNewSession.set(true)
            core.getSessionHandler().onSessionExpired()
        }
        AnalyticsCore.checkStore(store)
        store.lastActivityTime.set(timeMillis)
        // Also picks up a flag left true earlier. Example: checkForegroundSession found the
        // session expired while backgrounded, so this call starts the session even if the store is
        // no longer expired.
        if (store.startNewSession.get()) {
            startSession(timeMillis)
        }
    }

    // Maps a numeric consent source code to its source
    fun setConsentSourceFromCode(type: ConsentType, code: Int) {
        // For example, -20 and 0 both give API, -10 gives MANIFEST, and 30 gives INITIALIZATION.
        // Any other code, such as 10, gives UNSET. The put replaces any earlier source for the
        // type.
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (ownerWrapper as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Does nothing unless the core is enabled; in that case startNewSession keeps its value. When
     * enabled, it stores the activity time, derives the session id, publishes the id as the _sid
     * user property, records it in the store, clears the pending flag, and logs the _s event. It
     * logs an _ssr event only when a first referrer is stored.
     */
    fun startSession(timeMillis: Long) {
        val controller = ownerWrapper as SessionController
        controller.checkOnWorkerThread()
        val core = controller.core as AnalyticsCore
        if (core.isEnabled()) {
            val store = core.store
            AnalyticsCore.checkStore(store)
            store.lastActivityTime.set(timeMillis)
            // Elapsed realtime is only logged. The session id comes from the wall-clock timeMillis
            // argument.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = core.logger
            AnalyticsCore.checkLogger(logger)
            logger.debugChannel.logWithValue(elapsedRealtime, "Session started, time")
            // Integer division truncates to whole seconds. For example, 123456789 ms gives session
            // id 123456.
            val sessionId = timeMillis / 1000L
            val eventLogger = core.eventLogger
            AnalyticsCore.checkEvents(eventLogger)
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid")
            AnalyticsCore.checkStore(store)
            store.sessionId.set(sessionId)
            // Clearing the flag stops recordActivity from starting another session on every later
            // call.
            store.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            AnalyticsCore.checkEvents(eventLogger)
            eventLogger.logEvent(timeMillis, bundle, "auto", "_s")
            val referrer = store.firstReferrer.get()
            // TextUtils.isEmpty is true for both null and "", so no _ssr event is sent in either
            // case.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                AnalyticsCore.checkEvents(eventLogger)
                eventLogger.logEvent(timeMillis, referrerBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * Replaces any earlier source for the type in the owner map.
     */
    fun setConsentSource(type: ConsentType, source: ConsentSource) {
        (ownerWrapper as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * This, onFailure and onSuccess all release the mode-22 latch the same way, so a waiter cannot
     * tell the three outcomes apart.
     */
    override fun onCanceled() {
        (ownerWrapper as CountDownLatch).countDown()
    }

    /**
     * Builds a message (media id, callback value, text) and a test result (media id plus test 1 or
     * 2). A null errorInfo counts as success (1) and anything else as error (2), and
     * testState.result gets the same value. The test result goes to the registry's activity only
     * if a callback is registered; the message always goes to the web bridge.
     */
    override fun onAdCallback(callbackValue: String?, errorInfo: AdErrorInfo?) {
        val session = ownerWrapper as AdTestSession
        val testState = session.testState
        val detailView = session.detailView
        val adInfo = session.adInfo
        // Skip and dismiss both hide e_3. Other
        // callbacks leave its visibility as it is.
        if ("onAdSkip" == callbackValue) {
            (detailView as MediationRitDetailActivity).e_3.setVisibility(View.GONE)
        } else if ("onAdDismiss" == callbackValue) {
            (detailView as MediationRitDetailActivity).e_3.setVisibility(View.GONE)
        }
        val message = JSONObject()
        val testResult = JSONObject()
        try {
            testResult.put("media_id", session.mediaId)
            message.put("media_id", session.mediaId)
            message.put("callbackValue", callbackValue)
            val builder = StringBuilder()
            // On success the text lists the ad's ids, network name and ecpm on separate labelled
            // lines.
            if (errorInfo == null) {
                builder.append("\u5e7f\u544a\u4f4did:")
                builder.append(adInfo.d())
                builder.append("\n\u4ee3\u7801\u4f4did:")
                builder.append(adInfo.a())
                builder.append("\nadnName:")
                val info: MediationAdEcpmInfo? = adInfo.f()
                // A missing ecpm info leaves the network name empty rather than failing.
                builder.append(if (info == null) "" else info.sdkName)
                builder.append("\necpm:")
                builder.append(adInfo.i())
                testResult.put("test", 1)
                if (testState != null) {
                    testState.result = 1
                }
            } else {
                builder.append("errorCode:")
                builder.append(errorInfo.errorCode)
                builder.append("\nerrorMsg:")
                builder.append(errorInfo.errorMsg)
                builder.append("\nthirdErrorCode:")
                builder.append(errorInfo.thirdErrorCode)
                builder.append("\nthirdErrorMsg:")
                builder.append(errorInfo.thirdErrorMsg)
                testResult.put("test", 2)
                if (testState != null) {
                    testState.result = 2
                }
            }
            message.put("message", builder.toString())
        } catch (e: Exception) {
        }
        // Optional. When set, its target must be a MediationRitInfoActivity or the cast throws.
        val registryCallback = RitInfoRegistry.instance.infoCallback as CallbackBox?
        if (registryCallback != null) {
            (registryCallback.target as MediationRitInfoActivity).b_2.u("notifyMediaIdTestState", testResult)
        }
        session.webBridge.sendJsEvent("notifyCallbackInfo", message)
    }

    /**
     * Returns a new HashMap copied from this thread's map, or null when none is set. Changes to
     * the result do not reach the stored map.
     */
    override fun copyContextMap(): MutableMap<Any?, Any?>? {
        val map = (ownerWrapper as ContextMapThreadLocal).get() as Map<Any?, Any?>?
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    /**
     * Empties the map in place, then drops the thread-local entry. Anyone else holding that same
     * map instance sees it emptied. Nothing happens when no map is set.
     */
    override fun clear() {
        val threadLocal = ownerWrapper as ContextMapThreadLocal
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    /**
     * Stores a copy, so later changes to the argument are not seen. Null stores null, and
     * copyContextMap then returns null.
     */
    override fun setContextMap(map: MutableMap<Any?, Any?>?) {
        val copy = if (map != null) HashMap(map) else null
        (ownerWrapper as ContextMapThreadLocal).set(copy)
    }

    override fun onFailure(exception: Exception) {
        (ownerWrapper as CountDownLatch).countDown()
    }

    /**
     * On success it sends the callback message with empty text and a resCode 1 result. On error it
     * marks testState as 2, notifies the registry with test 2, sends the error text, and prepares
     * resCode 0. Only the error path touches testState or the registry.
     */
    override fun onLoadCallback(callbackValue: String?, errorInfo: AdErrorInfo?) {
        val session = ownerWrapper as AdTestSession
        if (errorInfo == null) {
            val message = JSONObject()
            val loadResult = JSONObject()
            try {
                message.put("media_id", session.mediaId)
                message.put("callbackValue", callbackValue)
                message.put("message", "")
                loadResult.put("resCode", 1)
                loadResult.put("msg", "'\u5e7f\u544a\u52a0\u8f7d\u6210\u529f'")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            session.webBridge.sendJsEvent("notifyCallbackInfo", message)
            // resultSent lets sendResult run at most once per session across both branches. For
            // example, an error followed by a success sends only the JS event the second time.
            if (!session.resultSent) {
                session.resultSent = true
                session.sendResult(loadResult)
            }
        } else {
            val testState = session.testState
            if (testState != null) {
                testState.result = 2
            }
            val message = JSONObject()
            val testResult = JSONObject()
            val loadResult = JSONObject()
            try {
                testResult.put("media_id", session.mediaId)
                message.put("media_id", session.mediaId)
                message.put("callbackValue", callbackValue)
                message.put(
                    "message",
                    "errorCode:" + errorInfo.errorCode + "\nerrorMsg:" + errorInfo.errorMsg + "\nthirdErrorCode:"
                            + errorInfo.thirdErrorCode + "\nthirdErrorMsg:" + errorInfo.thirdErrorMsg
                )
                testResult.put("test", 2)
                loadResult.put("resCode", 0)
                loadResult.put("msg", "'\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25'")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val registryCallback = RitInfoRegistry.instance.infoCallback as CallbackBox?
            if (registryCallback != null) {
                (registryCallback.target as MediationRitInfoActivity).b_2.u("notifyMediaIdTestState", testResult)
            }
            session.webBridge.sendJsEvent("notifyCallbackInfo", message)
            if (!session.resultSent) {
                session.resultSent = true
                session.sendResult(loadResult)
            }
        }
    }

    /**
     * Forwards to the mode-25 slf4j logger at info level.
     */
    override fun log(message: String) {
        (ownerWrapper as org.slf4j.Logger).info(message)
    }

    /**
     * Reads a Context from the owner Provider and returns its package name. A null name throws
     * with the message shown, keeping the non-null contract of this provider.
     */
    override fun get(): Any {
        val packageName = ((ownerWrapper as Provider<*>).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Closes every pooled connection that has no calls and keeps busy ones. It cancels the cleanup
     * queue only when nothing remains, then reschedules every address's opener.
     */
    fun evictIdleConnections() {
        val pool = ownerWrapper as ConnectionStore
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as PooledConnection
            // The emptiness test, the removal and the closed flag all happen under the
            // connection's lock. The socket is returned out of the block and closed after the lock
            // is released.
            val socket = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    // Removing through the iterator keeps the loop valid while it walks the
                    // collection.
                    iterator.remove()
                    connection.closed = true
                    connection.socket
                } else {
                    null
                }
            }
            if (socket != null) {
                Closeables.closeQuietly(socket)
            }
        }
        // For example, if one connection still had a call, the pool is not empty and scheduled
        // cleanup stays in place.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
        // Each address's opener is scheduled again, so it reopens the connections it keeps.
        for (state in pool.addressStates.values) {
            state.scheduleOpener()
        }
    }

    /**
     * On success it asks for the remote service with the client's scopes. On failure the result
     * goes to failedListener if one is set; otherwise it is dropped.
     */
    override fun onReportServiceBinding(result: ConnectionResult) {
        val client = ownerWrapper as ServiceClient<*>
        if (result.isSuccess()) {
            client.getRemoteService(null, client.getScopes())
            return
        }
        val failedListener = client.failedListener
        if (failedListener != null) {
            failedListener.onConnectionFailed(result)
        }
    }

    /**
     * Prefers the id from the registry's source. A null, empty or "0" value falls back to the
     * "device_id" preference, which itself defaults to "0". For example, a source returning "0"
     * and a missing key yield "0".
     */
    fun getDeviceId(): String? {
        val id = (DeviceRegistry.instance.idSource as DeviceIdSource).getDeviceId()
        if (!TextUtils.isEmpty(id) && "0" != id) {
            return id
        }
        return (ownerWrapper as SharedPreferences).getString("device_id", "0")
    }

    /**
     * println(Object) writes String.valueOf(value), so null prints "null".
     */
    fun printLine(value: Serializable?) {
        (ownerWrapper as PrintWriter).println(value)
    }

    /**
     * Holding the controller's lock means concurrent crashing threads are handled one at a time.
     * Each call appends an UncaughtExceptionJob to the common worker's task chain and blocks until
     * that task finishes or TaskAwaiter gives up.
     */
    fun handleUncaughtException(settings: SettingsProvider?, thread: Thread, throwable: Throwable?) {
        val controller = ownerWrapper as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadGuard.check()
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.commonWorker
            val job = UncaughtExceptionJob(controller, currentTimeMillis, throwable, thread, settings)
            // The tail is read and replaced under the worker lock, so each job chains after the
            // one queued before it and they run in submission order.
            val task = synchronized(worker.lock) {
                val chained = worker.tail.continueWith(worker.executor, CallbackBox(job, 12))
                worker.tail = chained
                chained
            }
            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * In mode 17 only the first ad is wrapped and passed on. A null or empty list, or a missing
     * listener, sends nothing. In other modes every ad is wrapped in list order, and an empty list
     * is still reported as an empty list.
     */
    override fun onADLoaded(p0: MutableList<NativeUnifiedADData>?) {
        when (mode) {
            17 -> {
                AdLog.log("onADLoaded native list = $p0 list.size = ${p0?.size ?: 0}")
                val loader = ownerWrapper as NativeAdLoader
                val listener = loader.listener
                if (listener == null || p0 == null || p0.size <= 0) return
                val nativeCallback = SparseArray<Any?>()
                // Every message built in this class uses these two header keys; here the header
                // carries 60000.
                nativeCallback.put(-99999987, 60000)
                nativeCallback.put(-99999985, null)
                // For example, with three ads only p0[0] reaches the listener; the other two are
                // not passed on.
                val nativeUnifiedADData = p0[0]
                val wrapper = NativeAdWrapper()
                wrapper.destroyed = false
                wrapper.binder =
                    NativeBinder(wrapper, 23)
                wrapper.adData = nativeUnifiedADData
                nativeCallback.put(50005, wrapper)
                listener.apply(nativeCallback)
            }
            else -> {
                AdLog.log("onADLoaded native list = $p0 list.size = ${p0?.size ?: 0}")
                val loader = ownerWrapper as NativeAdListLoader
                val listener = loader.listener
                if (listener == null || p0 == null) return
                val nativeCallback = SparseArray<Any?>()
                nativeCallback.put(-99999987, 60000)
                nativeCallback.put(-99999985, null)
                val wrappers = ArrayList<Any>(p0.size)
                for (nd in p0) {
                    val wrapper = NativeAdListItem()
                    wrapper.destroyed = false
                    wrapper.binder = NativeBinder(wrapper, 24)
                    wrapper.adData = nd
                    wrappers.add(wrapper)
                }
                nativeCallback.put(50015, wrappers)
                listener.apply(nativeCallback)
            }
        }
    }

    /**
     * Mode 11 reports a failure to the mediation loader once. Mode 17 delegates to NativeAdLoader.
     * Mode 18, and every other mode through an InterstitialLoader owner, sends a 60001 message
     * holding the wrapped error.
     */
    override fun onNoAD(p0: AdError?) {
        when (mode) {
            11 -> {
                val bridge = ownerWrapper as BannerAdBridge
                // notified is shared with onADReceive, so whichever of the two fires first wins
                // and later reports are ignored.
                if (bridge.notified) {
                    return
                }
                bridge.notified = true
                val mediationLoader = bridge.loader.mediationLoader
                // For example, a null error is reported as code -1 with the fixed fallback text.
                val errorCode = if (p0 != null) p0.errorCode else -1
                val errorMsg = if (p0 != null) p0.errorMsg else "\u4f4d\u7f6e\u9519\u8bef"
                mediationLoader.notifyAdFailed(errorCode, errorMsg)
            }
            17 -> {
                AdLog.log("onNoAD adError = $p0")
                NativeAdLoader.notifyLoadFailed(ownerWrapper as NativeAdLoader, p0)
            }
            18 -> {
                AdLog.log("onNoAD adError = $p0")
                val ownerX_gdtNativeX_gdtSplashX = ownerWrapper as NativeAdListLoader
                val listener_EventHandler_Callback_SplashCallback = ownerX_gdtNativeX_gdtSplashX.listener
                if (listener_EventHandler_Callback_SplashCallback != null) {
                    val onNoAD = SparseArray<Any?>()
                    onNoAD.put(-99999987, 60001)
                    onNoAD.put(-99999985, null)
                    onNoAD.put(50006, AdErrorWrapper(p0))
                    listener_EventHandler_Callback_SplashCallback.apply(onNoAD)
                }
            }
            else -> {
                AdLog.log("adnOnError adError = $p0")
                val ownerX_gdtAdapterX_gdtNativeX_refreshLoader = ownerWrapper as InterstitialLoader
                val listener_EventHandler_Callback_FullScreenCallback = ownerX_gdtAdapterX_gdtNativeX_refreshLoader.listener
                if (listener_EventHandler_Callback_FullScreenCallback != null) {
                    val onFullScreenVideoCached = SparseArray<Any?>()
                    onFullScreenVideoCached.put(-99999987, 60001)
                    onFullScreenVideoCached.put(-99999985, null)
                    onFullScreenVideoCached.put(50006, AdErrorWrapper(p0))
                    listener_EventHandler_Callback_FullScreenCallback.apply(onFullScreenVideoCached)
                }
            }
        }
    }

    /**
     * Mode 11 forwards event 1008 to mGMAd when it is set. Other modes send 60009 to the
     * interstitial wrapper's listener, and only when both the wrapper and its listener exist.
     */
    override fun onADExposure() {
        when (mode) {
            11 -> {
                val bridge = ownerWrapper as BannerAdBridge
                val callbackToGm = bridge.mGMAd
                if (callbackToGm != null) {
                    val onMeasurementEvent = SparseArray<Any?>()
                    SparseArrays.putEvent(1008, onMeasurementEvent, -99999987, -99999985, Void::class.java)
                    callbackToGm.apply(onMeasurementEvent)
                }
            }
            else -> {
                AdLog.log("onADExposure")
                val adWrapper = (ownerWrapper as InterstitialLoader).adWrapper
                if (adWrapper != null && adWrapper.listener != null) {
                    val onExposure = SparseArray<Any?>()
                    SparseArrays.putEvent(60009, onExposure, -99999987, -99999985, Void::class.java)
                    adWrapper.listener.apply(onExposure)
                }
            }
        }
    }

    /**
     * Has no mode branch: the owner must be an InterstitialLoader. It sends 60011 only when the ad
     * wrapper and its listener both exist.
     */
    override fun onADOpened() {
        AdLog.log("onADOpened")
        val adWrapper = (ownerWrapper as InterstitialLoader).adWrapper
        if (adWrapper == null || adWrapper.listener == null) return
        val event = SparseArray<Any?>()
        SparseArrays.putEvent(60011, event, -99999987, -99999985, Void::class.java)
        adWrapper.listener.apply(event)
    }

    /**
     * Mode 11 reports the first notification only. It records a price before reporting success,
     * and no price is set when bannerView is null. Other modes send 60008 with the loader's ad
     * wrapper whenever a listener is set.
     */
    override fun onADReceive() {
        when (mode) {
            11 -> {
                val bridge = ownerWrapper as BannerAdBridge
                val loader = bridge.loader
                if (!bridge.notified) {
                    bridge.notified = true
                    if (bridge.bannerView != null) {
                        if (loader.mediationLoader.isClientBidding) {
                            val localECPM = bridge.bannerView.getECPM()
                            // For example, an ECPM of -1 is stored as 0.0 and an ECPM of 250 as
                            // 250.0.
                            bridge.setCpm(if (localECPM > 0) localECPM.toDouble() else 0.0)
                        } else if (loader.mediationLoader.isMultiBidding) {
                            bridge.setCpmLevel(bridge.bannerView.getECPMLevel())
                        }
                    }
                    loader.mediationLoader.notifyAdSuccess(bridge, bridge.mGMAd)
                }
            }
            else -> {
                AdLog.log("adn onADReceive")
                val loader = ownerWrapper as InterstitialLoader
                val listener = loader.listener
                if (listener != null) {
                    // The wrapper is created once per loader and reused, so repeated receives send
                    // the same wrapper object.
                    if (loader.adWrapper == null) {
                        val interstitialAd = loader.interstitialAd
                        val adWrapper = InterstitialAdWrapper()
                        adWrapper.interstitialAd = interstitialAd
                        loader.adWrapper = adWrapper
                    }
                    val event = SparseArray<Any?>()
                    event.put(-99999987, 60008)
                    event.put(-99999985, null)
                    event.put(50005, loader.adWrapper)
                    listener.apply(event)
                }
            }
        }
    }

    /**
     * Mode 11 sends 1014 to mGMAd. Other modes send 60006 to the interstitial listener when both
     * it and the wrapper exist.
     */
    override fun onADClosed() {
        when (mode) {
            11 -> {
                val bridge = ownerWrapper as BannerAdBridge
                val callbackToGm = bridge.mGMAd
                if (callbackToGm != null) {
                    val onMeasurementEvent3 = SparseArray<Any?>()
                    SparseArrays.putEvent(1014, onMeasurementEvent3, -99999987, -99999985, Void::class.java)
                    callbackToGm.apply(onMeasurementEvent3)
                }
            }
            else -> {
                AdLog.log("onADClose")
                val adWrapper = (ownerWrapper as InterstitialLoader).adWrapper
                if (adWrapper != null && adWrapper.listener != null) {
                    val event = SparseArray<Any?>()
                    SparseArrays.putEvent(60006, event, -99999987, -99999985, Void::class.java)
                    adWrapper.listener.apply(event)
                }
            }
        }
    }

    /**
     * Mode 11 sends 1009 to mGMAd. Other modes send 60004 under the same wrapper-and-listener
     * guard.
     */
    override fun onADClicked() {
        when (mode) {
            11 -> {
                val bridge = ownerWrapper as BannerAdBridge
                val callbackToGm = bridge.mGMAd
                if (callbackToGm != null) {
                    val onMeasurementEvent4 = SparseArray<Any?>()
                    SparseArrays.putEvent(1009, onMeasurementEvent4, -99999987, -99999985, Void::class.java)
                    callbackToGm.apply(onMeasurementEvent4)
                }
            }
            else -> {
                AdLog.log("onADClicked")
                val adWrapper = (ownerWrapper as InterstitialLoader).adWrapper
                if (adWrapper != null && adWrapper.listener != null) {
                    val event = SparseArray<Any?>()
                    SparseArrays.putEvent(60004, event, -99999987, -99999985, Void::class.java)
                    adWrapper.listener.apply(event)
                }
            }
        }
    }

    /**
     * Mode 11 sends 1016 to mGMAd. Other modes send 60012 under the same guard.
     */
    override fun onADLeftApplication() {
        when (mode) {
            11 -> {
                val callbackToGm = (ownerWrapper as BannerAdBridge).mGMAd
                if (callbackToGm != null) {
                    val event = SparseArray<Any?>()
                    SparseArrays.putEvent(1016, event, -99999987, -99999985, Void::class.java)
                    callbackToGm.apply(event)
                }
            }
            else -> {
                AdLog.log("onADLeftApplication")
                val adWrapper = (ownerWrapper as InterstitialLoader).adWrapper
                if (adWrapper != null && adWrapper.listener != null) {
                    val onLeftApplication = SparseArray<Any?>()
                    SparseArrays.putEvent(60012, onLeftApplication, -99999987, -99999985, Void::class.java)
                    adWrapper.listener.apply(onLeftApplication)
                }
            }
        }
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * The result is ignored; only the latch count changes.
     */
    override fun onSuccess(result: Any?) {
        (ownerWrapper as CountDownLatch).countDown()
    }

    override fun onVideoCached(p0: NativeExpressADView?) {
    }

    override fun onVideoInit(p0: NativeExpressADView?) {
    }

    override fun onVideoLoading(p0: NativeExpressADView?) {
    }

    override fun onVideoReady(p0: NativeExpressADView?, p1: Long) {
    }

    override fun onVideoStart(p0: NativeExpressADView?) {
    }

    override fun onVideoPause(p0: NativeExpressADView?) {
    }

    /**
     * The owner must be an ExpressAdLoader. It sends 60005 when that loader has a listener.
     */
    override fun onVideoComplete(p0: NativeExpressADView?) {
        AdLog.log("onVideoComplete nativeExpressADView = $p0")
        val loader = ownerWrapper as ExpressAdLoader
        if (loader.listener != null) {
            val onVideoComplete = SparseArray<Any?>()
            SparseArrays.putEvent(60005, onVideoComplete, -99999987, -99999985, Void::class.java)
            loader.listener.apply(onVideoComplete)
        }
    }

    /**
     * The header is built directly here, with the Void class under the second key. The wrapped
     * error, which may wrap null, goes under 50006.
     */
    override fun onVideoError(p0: NativeExpressADView?, p1: AdError?) {
        AdLog.log("onVideoError nativeExpressADView = $p0 adError = $p1")
        val loader = ownerWrapper as ExpressAdLoader
        if (loader.listener != null) {
            val videoError = SparseArray<Any?>()
            videoError.put(-99999987, 60010)
            videoError.put(-99999985, Void::class.java)
            videoError.put(50006, AdErrorWrapper(p1))
            loader.listener.apply(videoError)
        }
    }

    override fun onVideoPageOpen(p0: NativeExpressADView?) {
    }

    override fun onVideoPageClose(p0: NativeExpressADView?) {
    }

    /**
     * Mode 12 sends 1021 only when both mGMAd and the error are non-null, adding the error message
     * under 8015 and the code under 8014. Other modes send 60010 with the wrapped error, which may
     * wrap null, to the InterstitialMediaLoader listener.
     */
    override fun onVideoError(p0: AdError?) {
        when (mode) {
            12 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError")
                val bridge = ownerWrapper as FullVideoAdBridge
                val callbackToGm = bridge.mGMAd
                if (callbackToGm != null && p0 != null) {
                    val videoError = SparseArray<Any?>()
                    SparseArrays.putEvent(1021, videoError, -99999987, -99999985, Void::class.java)
                    videoError.put(8015, p0.getErrorMsg())
                    videoError.put(8014, p0.getErrorCode())
                    callbackToGm.apply(videoError)
                }
            }
            else -> {
                AdLog.log("onVideoError adError = $p0")
                val loader = ownerWrapper as InterstitialMediaLoader
                val listener = loader.listener
                if (listener != null) {
                    val onFullScreenVideoError = SparseArray<Any?>()
                    onFullScreenVideoError.put(-99999987, 60010)
                    onFullScreenVideoError.put(-99999985, Void::class.java)
                    onFullScreenVideoError.put(50006, AdErrorWrapper(p0))
                    listener.apply(onFullScreenVideoError)
                }
            }
        }
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }

    /**
     * Mode 12 sends 1026 to mGMAd. Other modes send 60005 to the InterstitialMediaLoader listener,
     * each only when that target is set.
     */
    override fun onVideoComplete() {
        when (mode) {
            12 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete")
                val bridge = ownerWrapper as FullVideoAdBridge
                val callbackToGm = bridge.mGMAd
                if (callbackToGm != null) {
                    val videoComplete = SparseArray<Any?>()
                    SparseArrays.putEvent(1026, videoComplete, -99999987, -99999985, Void::class.java)
                    callbackToGm.apply(videoComplete)
                }
            }
            else -> {
                AdLog.log("onVideoComplete")
                val loader = ownerWrapper as InterstitialMediaLoader
                val listener = loader.listener
                if (listener != null) {
                    val videoComplete = SparseArray<Any?>()
                    SparseArrays.putEvent(60005, videoComplete, -99999987, -99999985, Void::class.java)
                    listener.apply(videoComplete)
                }
            }
        }
    }

    override fun onVideoStart() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoCached() {
    }

    override fun onVideoReady(p0: Long) {
    }

    /**
     * In mode 13 the result is "1" followed by each ConsentType's source code in enum declaration
     * order, with missing types counted as UNSET. For example, with two types where only the first
     * is API, it gives "1" + API.code + UNSET.code. Other modes use Object's toString.
     */
    override fun toString(): String {
        when (mode) {
            13 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (ownerWrapper as EnumMap<*, *>)[type] as ConsentSource?
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {

        /**
         * Volatile, so a write from one thread is seen by readers on others. This class never
         * assigns it.
         */
        @JvmField
        @Volatile
        var instance: AdEventAdapter? = null
    }
}
