/*
 * When the enabled state is true, this starts the ad SDK and then, only if an activity is given,
 * sets up the app log, builds the conversion-tracking parameters and launch event once, and
 * initializes the default app log. Static fields carry state between calls: L1_2.c_3 and L1_2.d
 * gate the tracking block, a.a.b.a.b.b.a_5 holds the shared parameter object, and e0.a_2.b marks
 * the default app log as initialized. Order matters, because config is filled before it is passed
 * to init, and lifecycle callbacks are registered before the current activity is fed to them.
 */
package app.startup

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.compose.runtime.State
import app.ads.AdCustomController
import app.ads.AdSdkInitCallback
import app.ads.DataObserver
import app.applog.AppLinkListener
import com.bytedance.applog.attribution.AttributionHelper
import com.bytedance.bdtracker.r_2
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.android.gms.internal.measurement.L1_2
import com.noncurious.wallpaper.android.MyApp
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Timer
import org.json.JSONArray
import org.json.JSONObject

@Suppress("KotlinConstantConditions")
suspend fun InitSdkCoroutine(activity: Activity?, enabled: State<Boolean>) {
    // When the state is false nothing runs at all, not even the ad SDK.
    if (enabled.value) {
        val context = MyApp.context

        //穿山甲广告
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("奇妙的壁纸")
                .debug(true)
                .themeStatus(0)
                .supportMultiProcess(false)
                .customController(AdCustomController(context))
                .useMediation(true)
                .build()
        )
        // The ad SDK starts before the activity check, so it starts even when activity is null,
        // and the preload then does nothing.
        TTAdSdk.start(AdSdkInitCallback(ActionLambda(activity, 1)))

        // A null activity ends the function here, so the app log, conversion tracking and default
        // init are all skipped.
        val activity = activity ?: return

        //抖音数据收集
        val config = e0.p_2()
        // These fields are only staged here; the config is handed to init inside the synchronized
        // block below.
        config.d = r0.h_2.a
        config.e = false
        config.g = true
        // Listeners and the observer are attached before the instance is initialized further down.
        val appLog = e0.a_2.a
        appLog.setEncryptAndCompress(true)
        appLog.setALinkListener(AppLinkListener(24))
        appLog.addDataObserver(DataObserver())

        //Convert 追踪参数
        if (L1_2.c_3 == -1L) {
            // The -1 sentinel is replaced first, so a later call skips this whole block even if
            // the steps below throw.
            L1_2.c_3 = System.currentTimeMillis()
            if (!L1_2.d) {
                // The flag is set before the work, so a failure inside is not retried.
                L1_2.d = true
                val appContext = context.applicationContext
                // The parameters are built only while none exist; if anything below throws, they
                // stay null and the check further down puts an empty object in their place.
                if (a.a.b.a.b.b.a_5 == null) {
                    try {
                        val deviceParams = a.a.a.a.b.a_2.b.a(
                            appContext,
                            a.a.a.a.b.c(a.a.a.a.a.a.f(false, null, null, null, 15), true)
                        )
                        a.a.b.a.b.b.d = System.currentTimeMillis()
                        Thread(a.a.b.a.b.a_2(appContext)).start()
                        val packageName = appContext.packageName
                        // Null meta-data throws here and lands in the outer catch.
                        val sdkVersion = appContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                            .getString("hume_convert.AppConvert.sdk.version")
                        var openUdid = a.a.b.a.d.a_2.a
                        // An empty cached id is replaced by the Android ID, which is also stored
                        // back so later reads reuse it.
                        if (TextUtils.isEmpty(openUdid)) {
                            try {
                                val androidId: String =
                                    Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
                                a.a.b.a.d.a_2.a = androidId
                                openUdid = androidId
                            } catch (e: Exception) {
                                // keep the previous id when the Android id can't be read
                            }
                        }
                        val uniqueId = a.a.b.a.d.b.b.a(appContext)
                        // If h.value is not a JSONObject, the cast throws and the outer catch
                        // leaves a_5 null.
                        val commonParams = deviceParams.h.value as JSONObject
                        val clickInfo = a.a.b.a.d.d.a_5.a(appContext)
                        // Missing click fields become empty strings, so these keys are always
                        // present.
                        commonParams.put("click_id", clickInfo.b ?: "")
                        commonParams.put("click_id_source", clickInfo.e?.name ?: "")
                        commonParams.put("click_id_nature", clickInfo.c ?: "")
                        commonParams.put("model", Build.MODEL)
                        commonParams.put("device_brand", Build.BRAND)
                        // Concatenation turns an SDK level such as 34 into the string "34".
                        commonParams.put("os_version", "" + Build.VERSION.SDK_INT)
                        commonParams.put("os_name", "android")
                        commonParams.put("sdk_version", sdkVersion)
                        commonParams.put("app_channel", clickInfo.d ?: "")
                        commonParams.put("app_package", packageName)
                        try {
                            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                            commonParams.put("app_version", packageInfo.versionName)
                            commonParams.put("app_install_time", packageInfo.firstInstallTime.toString())
                        } catch (e: PackageManager.NameNotFoundException) {
                            // version fields are left out
                        }
                        commonParams.put("open_udid", openUdid)
                        // A null uniqueId throws here, and the outer catch then discards the whole
                        // parameter object.
                        commonParams.put("app_unique_id_source", uniqueId!!.a)
                        commonParams.put("app_unique_id", uniqueId.b)
                        // IPv6 addresses grouped by network interface name
                        val ipv6 = try {
                            // For example, an interface with two IPv6 addresses becomes
                            // {"wlan0":["addr1","addr2"]}; interfaces without IPv6 get an empty
                            // array, and any exception, including a null interface list, yields
                            // "{}".
                            val json = JSONObject()
                            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                            for (networkInterface in interfaces) {
                                val addresses = Collections.list(networkInterface.inetAddresses)
                                val array = JSONArray()
                                for (address in addresses) {
                                    if (address is Inet6Address) {
                                        array.put(address.hostAddress)
                                    }
                                }
                                json.put(networkInterface.name, array)
                            }
                            json.toString()
                        } catch (e: Exception) {
                            "{}"
                        }
                        commonParams.put("ipv6", ipv6)
                        commonParams.put("oaid", a.a.b.a.b.b.c_3)
                        commonParams.put("u_t", JSONObject())
                        // The object is published only after every put has succeeded.
                        a.a.b.a.b.b.a_5 = commonParams
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // After this point a_5 is never null, even when building the parameters failed.
                if (a.a.b.a.b.b.a_5 == null) {
                    a.a.b.a.b.b.a_5 = JSONObject()
                }
                val launchEvent = a.a.b.a.b.b("launch_app")
                launchEvent.g = "3"
                launchEvent.h = null
                launchEvent.a("Convert:EventReporterV3")
                val reporter = a.a.b.a.b.d.b
                // When b_2 is already set, the reporter runs at once; otherwise a Timer retries
                // after 500 ms.
                if (a.a.b.a.b.b.b_2 != -1L) {
                    reporter.a()
                } else {
                    Timer().schedule(a.a.b.a.b.c(), 500L)
                }
            }
            val activityTracker = a.a.b.a.d.g.e
            val application = activity.application
            val lifecycleCallbacks = a.a.b.a.d.g.d
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            // Registering callbacks does not replay past events, so the current activity is passed
            // in by hand.
            lifecycleCallbacks.onActivityResumed(activity)
            activityTracker.a(60000L)
        }

        AttributionHelper.init()
        // Locking on the class makes the check and set of e0.a_2.b atomic. Init proceeds only when
        // r_2.a returns false for the flag.
        synchronized(e0.a_2::class.java) {
            if (!r_2.a(
                    e0.a_2.b,
                    "Default AppLog is initialized, please create another instance by `new AppLogInstance()`"
                )
            ) {
                e0.a_2.b = true
                // config.f is set to "applog_stats" only when it is empty.
                if (TextUtils.isEmpty(config.f) && !TextUtils.isEmpty("applog_stats")) {
                    config.f = "applog_stats"
                }
                e0.a_2.a.init(context, config, activity)
            }
        }
        // This runs even when init was skipped because the default instance was already
        // initialized.
        e0.a_2.a.setHeaderInfo("csj_attribution", 1)
    }
}
