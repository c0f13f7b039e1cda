/*
 * Collects helpers around several ad network SDKs. It detects which networks are present from the
 * app's registered content providers and asks the TTAdSdk mediation manager about adapter support
 * and versions. When the manager does not support an adapter, it falls back to loading classes by
 * name, reading versions by reflection and checking them with VersionChecker; isAdapterReady and
 * isSdkAvailable tie these steps together. It also holds unrelated utilities: a looping Lottie
 * loading view, TLS socket factory setup, a multipart part builder, Ktor converter-based
 * deserialization and a descriptor-to-class lookup. The mutable debug flag is the only shared
 * state and gates logDebug.
 */
package app.adsdk.util

import adapter.AdapterVersions
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import app.generated.resources.Res
import bridge.ExtraParams
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.comm.managers.status.SDKStatus
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.ContentConvertException
import descriptors.ContextualDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import io.ktor.utils.io.ByteReadChannel

import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.ArrayList
import java.util.Arrays
import java.util.function.Function

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.reflect.KClass
import report.AdEvent
import io.ktor.util.reflect.TypeInfo
import version.VersionChecker
import wrappers.NullableDescriptor

// 辅助工具类
object AdSdkHelper {

    @JvmStatic
    fun getConfig(key: String): Logger {
        // Fetches the SLF4J logger named by key from the currently bound logger factory; nothing
        // else is looked up.
        return LoggerFactory.getILoggerFactory().getLogger(key)
    }

    @JvmStatic
    @Composable
    fun LottieLoading() {
        // The animation JSON is read from the bundled resource files/loading.json and decoded to a
        // string before Lottie parses it.
        val composition = rememberLottieComposition {
            LottieCompositionSpec.JsonString(Res.readBytes("files/loading.json").decodeToString())
        }
        // 无限循环播放
        val progress by animateLottieCompositionAsState(
            composition = composition.value,
            iterations = Int.MAX_VALUE
        )
        // The composition is read from the result state, so the painter is rebuilt with the loaded
        // composition on a later recomposition.
        val lottieComposition = composition.value
        // Progress is passed as a lambda, so the animated value is read when the painter draws
        // rather than when this function composes.
        val painter = rememberLottiePainter(
            composition = lottieComposition,
            progress = { progress }
        )
        Image(
            painter = painter,
            contentDescription = "Lottie animation"
        )
    }

    // 是否开启debug模式
    @JvmField
    var debug = false

    // 检测provider
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun getAdProviderNames(context: Context): ArrayList<String?>? {
        // Queries the providers that belong to this app's own process name and uid, using the
        // given flags value.
        val contentProviders: List<android.content.pm.ProviderInfo>? = context.packageManager.queryContentProviders(
            context.getApplicationInfo().processName,
            context.applicationInfo.uid,
            131072
        )
        // A null query result gives null rather than an empty list, so callers must handle both.
        if (contentProviders == null) return null
        val names = ArrayList<String?>()
        for (providerInfo in contentProviders) {
            // Each known provider class maps to a short network key; unknown providers are
            // skipped, and a class listed twice adds its key twice.
            when (providerInfo.name) {
                "com.baidu.mobads.sdk.api.BdFileProvider" -> names.add("baidu")
                "com.sigmob.sdk.SigmobFileProvider" -> names.add("sigmob")
                "com.tencent.klevin.utils.FileProvider" -> names.add("klevin")
                "com.google.android.gms.ads.MobileAdsInitProvider" -> names.add("admob")
                "com.bytedance.sdk.openadsdk.TTFileProvider" -> names.add("pangle")
                "com.qq.e.comm.GDTFileProvider" -> names.add("gdt")
                "com.kwad.sdk.api.proxy.app.AdSdkFileProvider" -> names.add("ks")
            }
        }
        // Example: with only TTFileProvider and GDTFileProvider registered, the result is
        // ["pangle", "gdt"] in query order.
        return names
    }

    @JvmStatic
    fun buildDeviceInfoPart(
        deviceInfo: String,
        boundary: String?
    ): StringBuilder {
        // Builds one multipart/form-data part. For boundary "b" and deviceInfo "abc" it yields
        // "--b", the disposition header, "Content-Length: 3", a blank line and "abc", each line
        // ending in CRLF. The length is deviceInfo.length, a count of characters. A null boundary
        // is appended as "null". No closing "--b--" line is written here.
        return StringBuilder()
            .append("--")
            .append(boundary)
            .append("\r\n")
            .append("Content-Disposition: form-data; name=\"deviceInfo\"\r\n")
            .append("Content-Length: ")
            .append(deviceInfo.length)
            .append("\r\n")
            .append("\r\n")
            .append(deviceInfo)
            .append("\r\n")
    }

    @JvmStatic
    fun createSocketFactory(trustManager: X509TrustManager?): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // No key managers and the default random source are passed, so the single given trust
            // manager alone decides how server certificates are checked.
            sslContext.init(null, arrayOf<TrustManager?>(trustManager), null)
            return sslContext.socketFactory
        } catch (e: GeneralSecurityException) {
            // Checked security failures become an unchecked RuntimeException, so callers need no
            // checked handling.
            throw RuntimeException("No System TLS", e)
        }
    }

    @JvmStatic
    fun getDefaultTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // The check throws IllegalStateException, which is not a GeneralSecurityException, so
            // it escapes the catch below instead of producing null.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                ("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            Log.e("TT_TOOLS", "", e)
        }
        // Reached only when getting or initialising the factory threw a GeneralSecurityException.
        return null
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        // Output appears only while debug is true, tagged with the calling thread's name.
        if (debug) {
            Log.i(
                "GDT_ADN",
                "Thread name is：" + Thread.currentThread().name + "\nContent is：" + msg
            )
        }
    }

    @JvmStatic
    fun isAdapterSupported(adapterName: String?): Boolean {
        var supported = false
        val manager = TTAdSdk.getMediationManager()
        // Without a mediation manager every adapter counts as unsupported.
        if (manager != null) {
            val paramItem = SparseArray<Any?>()
            // The adapter name goes under key 1001 and query code 1010 is sent; a null or
            // non-Boolean reply makes the cast throw.
            paramItem.put(1001, adapterName)
            supported = manager.mtool(1010, paramItem) as Boolean
        }
        return supported
    }

    @JvmStatic
    fun getAdapterVersions(adapterName: String?): AdapterVersions? {
        val paramItem = SparseArray<Any?>()
        paramItem.put(1001, adapterName)
        val manager = TTAdSdk.getMediationManager()
        if (manager != null) {
            // Query code 1011 returns a string map; the two version keys below are read exactly as
            // spelled.
            val result = manager.mtool(1011, paramItem) as Map<String?, String?>?
            if (result != null) {
                val networkSdkVersion = result["networdSdkVersion"]
                val adapterSdkVersion = result["adapterSdkVersion"]
                // Both versions must be non-empty; if either is missing the whole result is null,
                // so callers never see a half-filled AdapterVersions.
                if (!TextUtils.isEmpty(networkSdkVersion) && !TextUtils.isEmpty(
                        adapterSdkVersion
                    )
                ) {
                    val ret = AdapterVersions()
                    ret.networkSdkVersion = networkSdkVersion
                    ret.adapterSdkVersion = adapterSdkVersion
                    return ret
                }
            }
        }
        return null
    }

    @JvmStatic
    fun isAdapterReady(adapterName: String?): Boolean {
        // "pangle" counts as ready with no further check.
        if ("pangle" == adapterName) {
            return true
        } else if (isAdapterSupported(adapterName)) {
            // With mediation support, readiness means a non-empty adapter version was reported.
            val versions = getAdapterVersions(adapterName)
            return if (versions == null) false else !TextUtils.isEmpty(
                versions.adapterSdkVersion
            )
        } else {
            if (!TextUtils.isEmpty(adapterName)) {
                var className = ""
                // Without mediation support, the adapter name is mapped to its configuration class
                // name; names not listed leave it empty and the method returns false.
                when (adapterName) {
                    "pangle" -> className =
                        "com.bytedance.msdk.adapter.pangle.PangleAdapterConfiguration"

                    "baidu" -> className =
                        "com.bytedance.msdk.adapter.baidu.BaiduAdapterConfiguration"

                    "gdt" -> className = "com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration"
                    "admob" -> className =
                        "com.bytedance.msdk.adapter.admob.AdmobAdapterConfiguration"
                    "ks" -> className =
                        "com.bytedance.msdk.adapter.ks.KsAdapterConfiguration"
                    "sigmob" -> className =
                        "com.bytedance.msdk.adapter.sigmob.SigmobAdapterConfiguration"
                }
                if (!TextUtils.isEmpty(className)) {
                    try {
                        // Class.forName loads and initialises the class; if it is absent the
                        // adapter is not ready.
                        Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        return false
                    }
                    val versions = getAdapterVersions(adapterName)
                    // Example: "ks" with KsAdapterConfiguration present but no mediation manager
                    // gives null versions, so VersionChecker.isAdapterCompatible("ks", "")
                    // decides.
                    return VersionChecker.isAdapterCompatible(
                        adapterName,
                        if (versions != null) versions.adapterSdkVersion else ""
                    )
                }
            }
            return false
        }
    }

    @JvmStatic
    fun isSdkAvailable(adapterName: String?): Boolean {
        // Same shape as isAdapterReady, but it checks the network SDK version and the SDK entry
        // classes, and "pangle" gets no shortcut.
        if (isAdapterSupported(adapterName)) {
            val versions = getAdapterVersions(adapterName)
            return if (versions == null) false else !TextUtils.isEmpty(
                versions.networkSdkVersion
            )
        } else {
            if (!TextUtils.isEmpty(adapterName)) {
                var className = ""
                when (adapterName) {
                    "pangle" -> className = "com.bytedance.sdk.openadsdk.TTAdSdk"
                    "baidu" -> className = "com.baidu.mobads.sdk.api.AdSettings"
                    "gdt" -> className = "com.qq.e.comm.managers.status.SDKStatus"
                    "admob" -> className = "com.google.android.gms.ads.MobileAds"
                    "ks" -> className = "com.kwad.sdk.api.KsAdSDK"
                    "sigmob" -> className = "com.sigmob.windad.WindAds"
                }
                if (!TextUtils.isEmpty(className)) {
                    try {
                        Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        return false
                    }
                    // The version comes from getSdkVersion by reflection and can be null if that
                    // lookup failed.
                    return VersionChecker.isSdkCompatible(adapterName, getSdkVersion(adapterName))
                }
            }
            return false
        }
    }

    // 依次尝试每个转换器，取第一个结果
    @JvmStatic
    suspend fun deserialize(
        converters: ArrayList<ContentConverter>,
        body: ByteReadChannel,
        typeInfo: TypeInfo,
        charset: Charset
    ): Any {
        // The flow stops at the first converter that returns non-null. Once body.isClosedForRead is true it
        // also stops at a null result, so the remaining converters are not tried.
        val result = converters.asFlow()
            .map { converter -> converter.deserialize(charset, typeInfo, body) }
            .firstOrNull { it != null || body.isClosedForRead }
        // With no result and body.isClosedForRead false, the raw body is returned unconverted. Otherwise only
        // a nullable target type accepts NullBody.
        if (result == null) {
            if (!body.isClosedForRead) {
                return body
            }
            val type = typeInfo.kotlinType
            if (type == null || !type.isMarkedNullable) {
                // Example: if every converter returned null and the body is fully read, a String?
                // target gives NullBody while a String target, or one with no kotlinType, throws.
                throw ContentConvertException("No suitable converter found for $typeInfo", null)
            }
            return NullBody
        }
        return result
    }

    @JvmStatic
    fun getSdkVersion(adapterName: String?): String? {
        // Stays null for unlisted names or when reflection fails; each failure is printed and
        // swallowed, never thrown.
        var sdkVersion: String? = null
        if ("pangle" == adapterName) {
            try {
                TTAdSdk.BRANCH
                // Pangle and GDT classes are referenced directly, while the other networks are
                // looked up by name at run time.
                val TTAdSdkClass = TTAdSdk::class.java
                val getAdManager = TTAdSdkClass.getMethod("getAdManager")
                // Pangle's version needs an instance: the static getAdManager is called first, and
                // a null manager leaves the version null.
                val tt = getAdManager.invoke(null)
                if (tt != null) {
                    val ttClass: Class<*> = tt.javaClass
                    val method = ttClass.getMethod("getSDKVersion")
                    sdkVersion = method.invoke(tt) as String?
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else if ("baidu" == adapterName) {
            try {
                val adSettingsClass = Class.forName("com.baidu.mobads.sdk.api.AdSettings")
                val getSDKVersion = adSettingsClass.getMethod("getSDKVersion")
                sdkVersion = getSDKVersion.invoke(null) as String?
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else if ("gdt" == adapterName) {
            try {
                val sdkStatusClass = SDKStatus::class.java
                // For GDT the integration SDK version is what gets reported.
                val getIntegrationSdkVersion =
                    sdkStatusClass.getMethod("getIntegrationSDKVersion")
                sdkVersion = getIntegrationSdkVersion.invoke(null) as String?
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        } else if ("admob" == adapterName) {
            try {
                val mobileAdsClass = Class.forName("com.google.android.gms.ads.MobileAds")
                val getVersionString = mobileAdsClass.getMethod("getVersionString")
                sdkVersion = getVersionString.invoke(null) as String?
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else if ("ks" == adapterName) {
            try {
                val KsAdSDKClass = Class.forName("com.kwad.sdk.api.KsAdSDK")
                val getVersionsMethod = KsAdSDKClass.getMethod("getSDKVersion")
                sdkVersion = getVersionsMethod.invoke(null) as String?
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        } else if ("sigmob" == adapterName) {
            try {
                val WindAdsClass = Class.forName("com.sigmob.windad.WindAds")
                val getVersionMethod = WindAdsClass.getMethod("getVersion")
                sdkVersion = getVersionMethod.invoke(null) as String?
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        }
        return sdkVersion
    }

    @JvmStatic
    fun reportAdEvent(
        token: String?,
        ext1: String?,
        ext2: String?,
        ext3: String?,
        event: AdEvent?
    ) {
        val adManager = TTAdSdk.getAdManager()
        if (adManager != null) {
            val adapterBundle = Bundle()
            // Action 4 asks the ad manager's getExtra for a Function that accepts the report
            // arguments.
            adapterBundle.putInt("action", 4)
            val getReport = adManager.getExtra(Function::class.java, adapterBundle) as Function<SparseArray<Any?>, Any?>?
            val reportArgs = ExtraParams(SparseArray<Any?>()).params
            // Slots 0 to 4 carry the event, token and three extra values; the fixed key and value
            // set next are passed through as they are.
            reportArgs.put(0, event)
            reportArgs.put(1, token)
            reportArgs.put(2, ext1)
            reportArgs.put(3, ext2)
            reportArgs.put(4, ext3)
            reportArgs.put(-99999987, 10004)
            // With no ad manager or no returned Function, the event is dropped without any error.
            if (getReport != null) {
                getReport.apply(reportArgs ?: SparseArray())
            }
        }
    }

    @JvmStatic
    fun hasAdProvider(activity: Activity, key: String?): Boolean {
        // A null or empty key is never present.
        if (!TextUtils.isEmpty(key)) {
            val targetVersion = activity.applicationInfo.targetSdkVersion
            val names = getAdProviderNames(activity)
            // True only when key equals one of the short network names produced by
            // getAdProviderNames, such as "gdt".
            if (names != null && names.contains(key)) {
                return true
            }
        }
        return false
    }

    // 可空描述符取其原始描述符的类
    @JvmStatic
    fun SerialDescriptor.capturedClass(): KClass<*>? {
        if (this is ContextualDescriptor) {
            return serializableClass
        }
        if (this is NullableDescriptor) {
            return original.capturedClass()
        }
        // Any other descriptor kind yields null, so a class comes only from a contextual
        // descriptor, possibly under nullable wrappers.
        return null
    }

}
