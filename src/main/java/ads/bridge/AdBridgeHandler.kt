/*
 * AdBridgeHandler wraps one untyped target and an integer kind, and each method casts target to
 * the type it needs, so a handler only works for the calls that match how it was built; a mismatch
 * throws ClassCastException. The secondary constructors pick the target, such as a thread pool, a
 * kind-dependent default or a JavaScript bridge host. The ad listener callbacks branch on kind to
 * find the object to notify, and most of them pack an event code into a SparseArray applied to
 * that object's callback. The other methods forward to logging, measurement, file,
 * serializer-registry, keyframe and JSON-encoding objects held in target.
 */
package ads.bridge

import B6.d
import M1.l
import O.f
import T5.H_2
import U3.N_2
import U3.O_2
import X0.h_2
import Z5.j
import Z5.r_2
import Z5.t_2
import Z5.v_2
import Z5.w_2
import Z5.x_2
import app.callback.G_2
import app.callback.X_2
import app.callback.Y_2
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import b2.E_2
import b2.L0_2
import b2.O0_2
import b2.Y1
import b2.d0_2
import b2.e1
import b2.g0_2
import b2.o0_2
import b2.s0_2
import b2.t0_2
import app.splash.g
import app.splash.n_2
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.value.Keyframe
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import e2.q_2
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import q2.e
import app.adsdk.util.q0_2
import app.adsdk.util.u0_2

/**
 * target is a var because the JavaScript-bridge constructor replaces it after delegation. kind
 * selects the branch in the callbacks: 15, 17, 20, 23 and 24 have their own branches and every
 * other value falls to the else branch.
 */
class AdBridgeHandler(var target: Any?, val kind: Int) :
    e,
    N1.b,
    f,
    U5.f,
    j,
    NativeADEventListener,
    ADRewardListener,
    NativeADMediaListener,
    NativeADUnifiedListener {

    /**
     * The owner argument is not read. target starts as an empty HashMap with kind 1.
     */
    constructor(owner: d) : this(HashMap<Any?, Any?>(), 1)

    /**
     * The default target depends on kind: 8 gives null, 29 gives a new q_2, and 28 gives a nested
     * handler of kind 29. Any other kind gives an empty HashSet. For example,
     * AdBridgeHandler(28).target is a handler whose own target is a q_2.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> null
            29 -> q_2()
            28 -> AdBridgeHandler(29)
            else -> HashSet<Any>()
        }, kind
    )

    /**
     * With zero core threads, no upper thread bound, a 60-second idle timeout and a
     * SynchronousQueue, each task goes to an idle thread or to a new one, and idle threads end
     * after 60 seconds. Threads come from the given factory, and kind is 13.
     */
    constructor(executor: ThreadFactory) : this(
        ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue(), executor
        ), 13
    )

    /**
     * Starts with a null target and kind 12, then sets target to the host. When bridge.a is set,
     * the host is bridge.b or a new h_2. Otherwise bridge.b is cast to h_2, and the WebView check
     * below then throws, with target already set.
     */
    constructor(bridge: X0.e) : this(null, 12) {
        val list = ArrayList<Any?>()
        val handler = if (bridge.a != null) {
            val host = bridge.b ?: h_2()
            target = host
            host
        } else {
            val host = bridge.b as h_2
            target = host
            host
        }

        val winProvider = bridge.a
            ?: throw IllegalStateException("WebView cannot be null!")
        // The context read here is discarded. The branch only requires a non-null view or webView
        // and throws IllegalStateException when both are missing.
        val view: View? = winProvider.view
        if (view != null) {
            view.context
        } else {
            (winProvider.webView
                ?: throw IllegalStateException("WebView cannot be null!")).context
        }

        // The host's fields are all filled before the host is passed to addJavascriptInterface.
        handler.a = bridge.d
        handler.d = X0.d(bridge, handler)
        handler.c = "host"
        handler.g = winProvider

        // The interface name is bridge.c, and it is also stored in handler.f.
        winProvider.addJavascriptInterface(handler, bridge.c.also { handler.f = it })
        list.add(null)
        // These are static fields, so every bridge built this way overwrites the values left by
        // the previous one.
        N_2.a = bridge.e
        O_2.a = bridge.f
    }

    /**
     * First a logger field of service.f is picked, with t0_2.l(logs) called before each read.
     * Level 1 picks n and level 4 picks o. Level 2 picks h when primary, else g when fallback,
     * else i. Level 5 does the same with k, j and l. Any other level picks m. Next, the size of
     * args decides the call. One or two args go before the message, three args go after it, and
     * zero or more than three args leave them out. Example: level 5, primary false, fallback true
     * and two args calls logs.j.g(args[0], args[1], message).
     */
    fun sendMessage(level: Int, message: String, args: List<Any?>, primary: Boolean, fallback: Boolean) {
        val service = (target as o0_2).b_2 as t0_2
        val chosen: H_2 = when (level) {
            1 -> {
                val logs = service.f
                t0_2.l(logs)
                logs.n
            }

            2 -> if (primary) {
                val logs = service.f
                t0_2.l(logs)
                logs.h
            } else {
                if (fallback) {
                    val logs = service.f
                    t0_2.l(logs)
                    logs.g
                } else {
                    val logs = service.f
                    t0_2.l(logs)
                    logs.i
                }
            }

            4 -> {
                val logs = service.f
                t0_2.l(logs)
                logs.o
            }

            5 -> if (primary) {
                val logs = service.f
                t0_2.l(logs)
                logs.k
            } else {
                if (fallback) {
                    val logs = service.f
                    t0_2.l(logs)
                    logs.j
                } else {
                    val logs = service.f
                    t0_2.l(logs)
                    logs.l
                }
            }

            else -> {
                val logs = service.f
                t0_2.l(logs)
                logs.m
            }
        }
        val size = args.size
        val logger = chosen
        when (size) {
            1 -> {
                logger.f(args[0], message);
                return
            }

            2 -> {
                logger.g(args[0], args[1], message);
                return
            }

            3 -> {
                logger.h(message, args[0], args[1], args[2]);
                return
            }

            else -> {
                logger.e(message);
                return
            }
        }
    }

    /**
     * For kind 20 a non-empty appId throws. The event is then always logged with the fixed values
     * "auto" and "_err" and the current time, and eventName is not passed on. For other kinds an
     * empty appId only writes a warning, if measurement.l exists. A non-empty appId hands a Y_2
     * task of kind 9 to measurement.f().G.
     */
    fun logEvent(appId: String?, eventName: String?, params: Bundle) {
        when (kind) {
            20 -> {
                val client = target as e1
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                client.C("auto", "_err", params, true, true, System.currentTimeMillis())
                return
            }

            else -> {
                val measurement = target as Y1
                if (TextUtils.isEmpty(appId)) {
                    val service = measurement.l
                    if (service != null) {
                        val logs = service.f
                        t0_2.l(logs)
                        logs.g.f(eventName, "AppId not known when logging event")
                    }
                } else {
                    measurement.f().G(Y_2(this, appId, eventName, params, 9))
                }
                return
            }
        }
    }

    /**
     * Calls scheduler.x() after t0_2.l, then stops when service.a() is true or params is empty.
     * Otherwise it stores a URI built from the bundle in prefs.x and the current time in prefs.y,
     * which shouldRefresh and hasLastSeen read.
     */
    fun recordDeepLink(params: Bundle, source: String) {
        val service: t0_2 = target as t0_2
        val scheduler: s0_2 = service.g
        val prefs: g0_2 = service.e

        t0_2.l(scheduler)
        scheduler.x()
        if (service.a()) {
            return
        }
        if (params.isEmpty) {
            return
        }

        // An empty source becomes "auto". For example, source "" with params {gclid="abc"} builds
        // "auto?gclid=abc".
        val sourceToRecord = source.ifEmpty {
            "auto"
        }
        val uriString = Uri.Builder().run {
            this.path(sourceToRecord)
            // Each value is read with getString, so only String entries give their stored text.
            params.keySet().forEach { key ->
                appendQueryParameter(key, params.getString(key))
            }
            build()
        }.toString()

        if (TextUtils.isEmpty(uriString)) {
            return
        }

        t0_2.j(prefs)
        prefs.x.e(uriString)
        val instant: d0_2 = prefs.y
        instant.b(System.currentTimeMillis())
    }

    /**
     * Returns true only when a time was stored and strictly more milliseconds have passed than
     * service.d.E(null, E_2.j0). Example: stored 1000, now 5000 and limit 3000 give 4000 > 3000,
     * so true. A difference equal to the limit gives false.
     */
    fun shouldRefresh(): Boolean {
        if (hasLastSeen()) {
            val service = target as t0_2
            val now = System.currentTimeMillis()
            val prefs = service.e
            t0_2.j(prefs)
            if (now - prefs.y.a() > service.d.E(null, E_2.j0)) {
                return true
            }
        }
        return false
    }

    /**
     * Zero or less in prefs.y counts as never recorded.
     */
    fun hasLastSeen(): Boolean {
        val prefs = (target as t0_2).e
        t0_2.j(prefs)
        return prefs.y.a() > 0L
    }

    /**
     * The loop runs until finder.k.m() is true, and then it throws "Canceled". A plan that is not
     * ready tries f(), and c() when f() gave neither an exchange nor a failure. A new exchange
     * goes to the front of finder.o and the loop retries. A ready plan returns plan.a().
     */
    override fun a(): r_2 {
        val finder = target as t_2
        var exception: IOException? = null
        while (!finder.k.m()) {
            try {
                val plan: w_2 = finder.e()
                if (!plan.isReady()) {
                    var result: v_2 = plan.f()
                    if (result.b == null && result.c == null) {
                        result = plan.c()
                    }
                    val newExchange = result.b
                    val failure = result.c
                    if (failure != null) {
                        throw failure
                    }
                    if (newExchange != null) {
                        finder.o.addFirst(newExchange)
                        continue
                    }
                }
                return plan.a()
            } catch (e: IOException) {
                // The first IOException is kept and each later one is attached to it as
                // suppressed. When finder.g(null) is false, the loop ends by throwing the first
                // one with all of them attached.
                if (exception == null) exception = e else exception.addSuppressed(e)
                if (!finder.g(null)) {
                    throw exception
                }
            }
        }
        throw IOException("Canceled")
    }

    /**
     * b and r both call l.f with the flag true. b wraps a provider with U5.b, and r wraps a
     * serializer with U5.a_2.
     */
    override fun b(kClass: KClass<*>, provider: Function1<*, *>) {
        (target as l).f(kClass, U5.b(provider), true)
    }

    override fun c(): File = (target as D2.d).e

    /**
     * Returns target itself, so changes the caller makes are seen by q and s.
     */
    override fun d(): List<*> = target as ArrayList<*>

    /**
     * Returns null when the holder is null, and otherwise casts holder.c to q0_2.
     */
    override fun e(): q0_2? {
        val holder = (target as D2.d).a
        if (holder != null) {
            return holder.c as q0_2
        }
        return null
    }

    override fun f() {
        (target as L1.d).f()
    }

    override fun g(kClass: KClass<*>, provider: Function1<*, *>) {
        (target as l).d(kClass, provider, true)
    }

    override fun h(kClass: KClass<*>, provider: Function1<*, *>) {
        (target as l).c(kClass, provider, true)
    }

    override fun i(value: Int) {
        (target as L1.d).i(value)
    }

    /**
     * Reads a.b_2 directly, with no null check on a as in e().
     */
    override fun j(): File = (target as D2.d).a.b_2 as File

    override fun k(): File = (target as D2.d).b

    override fun l(): File = (target as D2.d).d

    override fun m(): File = (target as D2.d).f

    override fun n(baseClass: KClass<*>, actualClass: KClass<*>, serializer: KSerializer<*>) {
        (target as l).e(baseClass, actualClass, serializer, true)
    }

    override fun o(): x_2 = target as t_2

    /**
     * Kind 15 notifies the a3.l target. Other kinds apply event code 1009 to the bridge's mGMAd,
     * and do nothing when mGMAd is null. onADExposed follows the same shape with code 1008.
     */
    override fun onADClicked() {
        when (kind) {
            15 -> {
                (target as a3.l).notifyOnClickAd()
                return
            }

            else -> {
                val bridge: MediationBaseAdBridge = target as G_2
                if (bridge.mGMAd != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(1009, params, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(params)
                }
            }
        }
    }

    override fun onADError(error: AdError?) {
    }

    override fun onADExposed() {
        when (kind) {
            15 -> {
                (target as a3.l).notifyOnShowAd()
                return
            }

            else -> {
                val bridge: MediationBaseAdBridge = target as G_2
                if (bridge.mGMAd != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(1008, params, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(params)
                }
            }
        }
    }

    /**
     * Nothing is sent when loader.g or ads is null. An empty list is still sent.
     */
    override fun onADLoaded(ads: List<NativeUnifiedADData>?) {
        u0_2.g("onADLoaded native list = $ads list.size = ${ads?.size ?: 0}")

        val loader = target as b3.q_2
        if (loader.g != null && ads != null) {
            val params = SparseArray<Any?>()
            // Each ad is wrapped in an n_2 whose own handler has kind 26. Kind 26 falls to the
            // else branches of the video callbacks, so that ad's video events reach that n_2.
            val wrapped = ads.map { data ->
                n_2().apply {
                    f = false
                    g = AdBridgeHandler(this, 26)
                    d = data
                }
            }
            // The list goes under key 50015. Unlike the other callbacks, the two header keys are
            // set directly here, with 60000 and null.
            params.put(50015, wrapped)
            params.put(-99999987, 60000)
            params.put(-99999985, null)
            loader.g.apply(params)
        }
    }

    override fun onADStatusChanged() {
    }

    override fun onNoAD(error: AdError?) {
        u0_2.g("onNoAD adError = $error")
        // Always delegates to b3.q_2.a, whatever the kind.
        b3.q_2.a(target as b3.q_2, error)
    }

    /**
     * Kind 17 applies code 1018 along with 8017 set to true and the bridge's reward amount and
     * name under 8018 and 8019. The other kinds apply code 60007 to the b3.j callback with the raw
     * map, possibly null, under 50010.
     */
    override fun onReward(map: Map<String, Any>?) {
        when (kind) {
            17 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
                val bridge: MediationBaseAdBridge = target as X_2
                if (bridge.mGMAd != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(1018, params, -99999987, -99999985, Void::class.java)
                    params.put(8017, true)
                    params.put(8018, bridge.rewardAmount)
                    params.put(8019, bridge.rewardName)
                    bridge.mGMAd.apply(params)
                }
                return
            }

            else -> {
                androidx.compose.ui.layout.a_2.A("onReward map = ", map)
                val rewardAd = target as b3.j
                if (rewardAd.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60007, params, -99999987, -99999985, Void::class.java)
                    params.put(50010, map)
                    rewardAd.e.apply(params)
                }
                return
            }
        }
    }

    /**
     * Calls b() on the target type picked by kind: b3.d for 23, g for 24 and n_2 for every other
     * kind.
     */
    override fun onVideoClicked() {
        val event: String = "onVideoCompleted"
        when (kind) {
            23 -> {
                u0_2.g(event)
                (target as b3.d).b()
            }

            24 -> {
                u0_2.g(event)
                (target as g).b()
            }
            else -> {
                u0_2.g(event)
                (target as n_2).b()
            }
        }
    }

    /**
     * Uses the same target choice by kind as onVideoClicked. Each branch applies code 60005 only
     * when the target's e callback is non-null. Pause, resume and start use this same pattern with
     * codes 60019, 60020 and 60018.
     */
    override fun onVideoCompleted() {
        val event = "onVideoCompleted"
        when (kind) {
            23 -> {
                u0_2.g(event)
                val ad = target as b3.d
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60005, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }

            24 -> {
                u0_2.g(event)
                val ad = target as g
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60005, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
            else -> {
                u0_2.g(event)
                val ad = target as n_2
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60005, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
        }
    }

    /**
     * Logs once before the branch. The header keys are set directly to 60010 and Void::class.java,
     * and b3.i(error) goes under 50006.
     */
    override fun onVideoError(error: AdError?) {
        u0_2.g("onVideoError adError = $error")
        when (kind) {
            23 -> {
                val ad = target as b3.d
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    params.put(-99999987, 60010)
                    params.put(-99999985, Void::class.java)
                    params.put(50006, b3.i(error))
                    ad.e.apply(params)
                }
            }

            24 -> {
                val ad = target as g
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    params.put(-99999987, 60010)
                    params.put(-99999985, Void::class.java)
                    params.put(50006, b3.i(error))
                    ad.e.apply(params)
                }
            }
            else -> {
                val ad = target as n_2
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    params.put(-99999987, 60010)
                    params.put(-99999985, Void::class.java)
                    params.put(50006, b3.i(error))
                    ad.e.apply(params)
                }
            }
        }
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoaded(duration: Int) {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoPause() {
        val event = "onVideoPause"
        when (kind) {
            23 -> {
                u0_2.g(event)
                val ad = target as b3.d
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60019, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }

            24 -> {
                u0_2.g(event)
                val ad = target as g
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60019, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
            else -> {
                u0_2.g(event)
                val ad = target as n_2
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60019, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
        }
    }

    override fun onVideoReady() {
    }

    override fun onVideoResume() {
        val event = "onVideoResume"
        when (kind) {
            23 -> {
                u0_2.g(event)
                val ad = target as b3.d
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60020, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }

            24 -> {
                u0_2.g(event)
                val ad = target as g
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60020, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
            else -> {
                u0_2.g(event)
                val ad = target as n_2
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60020, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
        }
    }

    override fun onVideoStart() {
        val event = "onVideoStart"
        when (kind) {
            23 -> {
                u0_2.g(event)
                val ad = target as b3.d
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60018, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }

            24 -> {
                u0_2.g(event)
                val ad = target as g
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60018, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
            else -> {
                u0_2.g(event)
                val ad = target as n_2
                if (ad.e != null) {
                    val params = SparseArray<Any?>()
                    L0.a_2.q(60018, params, -99999987, -99999985, Void::class.java)
                    ad.e.apply(params)
                }
            }
        }
    }

    override fun onVideoStop() {
    }

    override fun p(): File = (target as D2.d).c

    /**
     * Each call builds a new animation over the same list instance held in target.
     */
    override fun q(): BaseKeyframeAnimation<*, *> {
        val keyframes = target as ArrayList<*>
        // An empty list throws here. When the first keyframe's isStatic is true, K.h_2 is built with
        // argument 1, even if more keyframes follow.
        if ((keyframes[0] as Keyframe<*>).isStatic) {
            return K.h_2(keyframes, 1)
        }
        return PathKeyframeAnimation(keyframes as List<Keyframe<PointF>>)
    }

    override fun r(kClass: KClass<*>, serializer: KSerializer<*>) {
        (target as l).f(kClass, U5.a_2(serializer), true)
    }

    override fun s(): Boolean {
        val keyframes = target as ArrayList<*>
        // The list counts as static only when it holds exactly one keyframe and that keyframe's
        // isStatic is true. An empty list gives false.
        val isStatic = keyframes.size == 1 && (keyframes[0] as Keyframe<*>).isStatic
        return isStatic
    }

    /**
     * The name is written into the method before it is stored, so the entry and its key always
     * match. Registering a name again replaces the earlier entry.
     */
    fun registerStatelessMethod(name: String, method: X0.c) {
        val registry = (target as h_2).d

        method.a = name
        registry.c[name] = method
        N_2.a("JsBridge stateless method registered: $name")
    }

    /**
     * The event id is placed between quotes as given, and the output of host.a.n is embedded
     * unquoted as the __params value.
     */
    fun sendJsEvent(event: String, params: JSONObject) {
        val host = target as h_2
        val json = host.a.n(params)
        N_2.e("Sending js event: $event")
        host.b("{\"__msg_type\":\"event\",\"__event_id\":\"$event\",\"__params\":$json}")
    }

    /**
     * Stateful factories go into registry.d, a separate map from the stateless methods in
     * registry.c, and the name is not written into the factory.
     */
    fun registerStatefulMethod(name: String, factory: p1.a_2) {
        val registry = (target as h_2).d

        registry.d[name] = factory
        N_2.a("JsBridge stateful method registered: $name")
    }

    /**
     * An IOException is swallowed, so the result holds whatever was written before it, which may
     * be empty.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as J2.d
            val context = J2.e(writer, config.a, config.b, config.c, config.d)
            context.h(value)
            context.j()
            context.b.flush()
        } catch (_: IOException) {
        }
        return writer.toString()
    }

    private fun ignoreDrawStatusChanged() {}
    private fun ignoreBridgeStatusChanged() {}
    private fun ignoreDrawVideoInit() {}
    private fun ignoreFeedVideoInit() {}
    private fun ignoreDrawVideoLoaded(duration: Int) {}
    private fun ignoreFeedVideoLoaded(duration: Int) {}
    private fun ignoreNativeVideoLoaded(duration: Int) {}
    private fun ignoreNativeVideoInit() {}
    private fun ignoreDrawVideoLoading() {}
    private fun ignoreFeedVideoLoading() {}
    private fun ignoreNativeVideoLoading() {}
    private fun ignoreDrawVideoReady() {}
    private fun ignoreFeedVideoReady() {}
    private fun ignoreNativeVideoReady() {}
    private fun ignoreDrawVideoStop() {}
    private fun ignoreFeedVideoStop() {}
    private fun ignoreDrawAdError(error: AdError?) {}
    private fun ignoreBridgeAdError(error: AdError?) {}
    private fun ignoreNativeVideoStop() {}

    companion object {
        @JvmField
        @Volatile
        var instance: AdBridgeHandler? = null

        @JvmStatic
        fun fromSingleChar(s: String): AdBridgeHandler {
            val target = if (!TextUtils.isEmpty(s) && s.length <= 1) O0_2.e(s[0]) else L0_2.UNINITIALIZED
            return AdBridgeHandler(target, 18)
        }
    }
}
