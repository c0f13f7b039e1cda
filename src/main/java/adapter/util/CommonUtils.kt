/*
 * Gathers unrelated stateless helpers in one object: serializer builders, a type-code factory for
 * handlers, plugin loading with a fallback loader, paint alpha setup, an inverse hyperbolic sine,
 * primitive-to-wrapper class mapping, a device ROM version probe, NaN-checked rounding, and
 * unsigned integer parsing. No state is shared between the helpers, and the only required call
 * order is inside each one. romVersion depends on getSystemProperty, which starts a shell process
 * per call. The parsers return null rather than throwing on bad or overflowing input, while the
 * rounding helpers throw only on NaN.
 */
package adapter.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.ArraySerializer
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import androidx.compose.ui.graphics.Paint
import animation.AnimatedValue
import animation.AnimatedValues
import app.adsdk.util.AdSdkHelper
import app.splash.OriginLoader
import kotlinx.io.Buffer
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper
import com.google.android.gms.internal.measurement.h2_2
import config.MediationMediaConfig
import feedback.FeedbackRecord
import handlers.CodeEightCallback
import handlers.CodeEightHandler
import handlers.CodeFiveHandler
import handlers.CodeSevenCallback
import handlers.CodeSevenHandler
import handlers.CodeTenCallback
import handlers.CodeTenHandler
import handlers.CodeThreeFirstCallback
import handlers.CodeThreeHandler
import handlers.CodeThreeSecondCallback
import handlers.BannerTestAdCallback
import handlers.BannerTestAd
import handlers.Helpers
import io.ktor.utils.io.M_2
import rom.RomUtils
import source.ReadChannelHolder
import state.AnimationState
import streams.StreamUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.function.Function
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.reflect.KClass

object CommonUtils {

    /**
     * Returns a serializer for arrays with elements of type [kClass].
     */
    fun arraySerializer(
        kClass: KClass<*>,
        elementSerializer: KSerializer<Any>
    ) = ArraySerializer(kClass as KClass<Any>, elementSerializer)

    /**
     * Wraps the element serializer in a list serializer; elements must all be handled by that one
     * serializer.
     */
    fun listSerializer(elementSerializer: KSerializer<Any>) = ListSerializer(elementSerializer)

    /**
     * 按类型码创建对应实例，未知类型码返回 null
     */
    fun createByTypeCode(
        mediationAdSlotWrapper: MediationMediaConfig
    ): h2_2? {
        // The wrapper is only read for its type code; only codes 1, 3, 5, 7, 8, 9 and 10 build an
        // instance.
        val typeCode = mediationAdSlotWrapper.typeCode

        return if (typeCode == 1) {
          // Each callback is built with a reference back to the instance it is attached to, so the
          // two point at each other; codes 5 and 9 get no callback.
          BannerTestAd().also { it.callback = BannerTestAdCallback(it) }
        } else if (typeCode == 3) {
           CodeThreeHandler().also {
               it.firstCallback = CodeThreeFirstCallback(it)
               it.secondCallback = CodeThreeSecondCallback(it)
           }
        } else if (typeCode == 5) {
          CodeFiveHandler()
        } else if (typeCode == 7) {
          CodeSevenHandler().also { it.callback = CodeSevenCallback(it) }
        } else if (typeCode == 8) {
          CodeEightHandler().also { it.callback = CodeEightCallback(it) }
        } else if (typeCode == 9) {
          Helpers()
        } else if (typeCode == 10) {
          CodeTenHandler().also { it.callback = CodeTenCallback(it) }
        } else {
            null
        }
    }

    fun loadGdtPlugin(
        context: Context?,
        slot: MediationAdSlotValueSet?,
        function: Function<SparseArray<Any?>, Any?>?,
        call: AdnAdapterBaseFunction?,
        originLoader: OriginLoader?
    ) {
        var canUpdate = true
        // A missing slot or extras map yields an empty load type, which fails the match below and
        // forces the fallback loader.
        val loadType: String? = if (null != slot && null != slot.extraObject) {
            slot.extraObject["load_type"] as String?
        } else {
            ""
        }
        if (!TextUtils.equals("load_plugin_gdt_adapter_v2", loadType) || null == function) {
            canUpdate = false
        }
        // Logging is turned on only when the extras hold a Boolean true under load_can_log; any
        // other type or a missing key leaves it off.
        var canDebug = false
        if (null != slot && null != slot.extraObject) {
            val obj = slot.extraObject["load_can_log"]
            canDebug = obj is Boolean && obj
        }
        // This is written on every call, so a later call without the flag switches debugging back
        // off.
        AdSdkHelper.debug = canDebug
        var isPlugin = false
        if (canUpdate) {
            if (null != context && null != function) {
                // The plugin function receives its inputs as a SparseArray keyed by fixed
                // integers, including the bridge unwrapped from the call when it is a bridge
                // wrapper, the plugin name and the context.
                val sparseArray = SparseArray<Any?>()
                sparseArray.put(-99999987, 20000)
                sparseArray.put(-99999985, null)
                sparseArray.put(
                    10010,
                    if (call is AdnAdapterBridgeWrapper) call.bridge else call
                )
                sparseArray.put(10011, "gdt")
                sparseArray.put(10000, context)
                function.apply(sparseArray)
                isPlugin = true
            }
        }
        // Whenever the plugin path is not taken, originLoader is dereferenced with !!, so callers
        // must pass a non-null loader unless the plugin function is sure to run.
        if (!canUpdate || !isPlugin) {
            originLoader!!.useOriginLoader()
        }
    }

    fun applyPaintProperties(
        paint: Paint,
        state: AnimationState,
        baseAlpha: Float,
        parentMatrix: FloatArray,
        opacity: AnimatedValue?,
        shader: (() -> Any?)?,
        gradientCache: FeedbackRecord
    ) {
        paint.apply {
            this.color = this.color
            // Alpha starts from baseAlpha and is scaled by the interpolated opacity, for example
            // 0.8 times 0.5 gives 0.4, then clamped to 0..1.
            this.alpha = baseAlpha
            val fl = opacity
            if (fl != null) {
                val flI: Float = AnimatedValues.interpolate(fl, state)
                this.alpha = (this.alpha * flI).coerceIn(0f, 1f)
            }
            // Clamps again so baseAlpha outside 0..1 is also bounded when no opacity animation is
            // supplied.
            this.alpha = this.alpha.coerceIn(0f, 1f)
            this.colorFilter = this.colorFilter
            this.blendMode = this.blendMode
        }
    }

    fun asinh(x: Double): Double {
        // Positive inputs at or above the series bound use logarithmic forms: above the upper log
        // bound only logOffset plus ln(x) is used, between the two upper bounds ln(2x + 1/(2x)),
        // and below them the exact ln(x + sqrt(x*x + 1)).
        if (x >= AsinhBounds.seriesBound) {
            return if (x > AsinhBounds.upperSeriesBound) {
                if (x > AsinhBounds.upperLogBound) AsinhBounds.logOffset + ln(x) else ln(2.0 * x + 1.0 / (2.0 * x))
            } else {
                ln(x + sqrt(x * x + 1.0))
            }
        }

        // Negative inputs reuse the positive branches through the odd symmetry asinh(-x) =
        // -asinh(x).
        if (x <= -AsinhBounds.seriesBound) {
            return -asinh(-x)
        }

        // Near zero a cubic Taylor term x - x^3/6 is used, and inputs smaller than taylorBound
        // return x unchanged.
        return if (abs(x) >= AsinhBounds.taylorBound) {
            x - x * x * x / 6.0
        } else x
    }

    fun getJavaClass(kClass: KClass<*>): Class<*> {
        return kClass.java
    }

    fun getJavaObjectType(kClass: KClass<*>): Class<*> {
        // Primitive classes such as the one for Kotlin Int map to their boxed Java class, here
        // java.lang.Integer; non-primitive classes come back as they are.
        val result = kClass.java

        if (!result.isPrimitive) return result

        return when (result.name) {
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "long" -> java.lang.Long::class.java
            "char" -> java.lang.Character::class.java
            "float" -> java.lang.Float::class.java
            "double" -> java.lang.Double::class.java
            "byte" -> java.lang.Byte::class.java
            "boolean" -> java.lang.Boolean::class.java
            "void" -> Void::class.java
            else -> result
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun KSerializer<Any>.makeNullable(): KSerializer<Any> {
        // Already-nullable serializers are returned as they are, so calling this twice does not
        // nest nullable wrappers.
        if (descriptor.isNullable) return this as KSerializer<Any>
        return nullable as KSerializer<Any>
    }

    /**
     * 获取厂商版本号
     *
     * @return 厂商版本信息，如 miui_、coloros_、eui_ 开头的版本信息或 Build.DISPLAY，无法识别时为空字符串
     */
    val romVersion: String?
        get() {
            // Properties are probed in a fixed order and the first match wins; the prefix of the
            // result shows which probe matched.
            val isMiui = RomUtils.isMiui()
            var eui = ""
            if (isMiui) {
                if (RomUtils.isMiui()) {
                    // 小米
                    return "miui_" + getSystemProperty("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL
                }
            } else {
                val display = Build.DISPLAY
                // Builds whose display string or user marks them as the Flyme-style variant skip
                // every other probe, and return the display string only when it contains "flyme"
                // in any case.
                if (!display.contains("Flyme") && Build.USER != "flyme") {
                    val manufacturer = Build.MANUFACTURER
                    // All probes below run only when the manufacturer is empty or does not contain
                    // "oppo"; otherwise the coloros_ branch further down is used.
                    if (TextUtils.isEmpty(manufacturer) || !manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
                        // 华为
                        val emuiVersion = RomUtils.getEmuiVersion()
                        val emui = if (emuiVersion != null && emuiVersion.lowercase(Locale.getDefault()).contains("emotionui")) {
                            emuiVersion + "_" + display
                        } else {
                            ""
                        }
                        if (!TextUtils.isEmpty(emui)) {
                            return emui
                        }
                        // vivo
                        val vivoDisplayId = getSystemProperty("ro.vivo.os.build.display.id")
                        if (!vivoDisplayId.isNullOrEmpty() && vivoDisplayId.lowercase(Locale.getDefault()).contains("funtouch")) {
                            return getSystemProperty("ro.vivo.os.build.display.id") + "_" + getSystemProperty("ro.vivo.product.version")
                        }
                        // 金立
                        if (!TextUtils.isEmpty(display) && display.lowercase(Locale.getDefault()).contains("amigo")) {
                            return display + "_" + getSystemProperty("ro.gn.sv.version")
                        }
                        // 360
                        val manufacturerBrand = manufacturer + Build.BRAND
                        // Manufacturer and brand are joined before the check, so "360" or "qiku"
                        // in either field matches.
                        if (!TextUtils.isEmpty(manufacturerBrand)) {
                            val lowerBrand = manufacturerBrand.lowercase(Locale.getDefault())
                            if (lowerBrand.contains("360") || lowerBrand.contains("qiku")) {
                                return getSystemProperty("ro.build.uiversion") + "_" + display
                            }
                        }
                        // 乐视
                        if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) {
                            eui = "eui_" + getSystemProperty("ro.letv.release.version") + "_" + display
                        }
                        if (!TextUtils.isEmpty(eui)) {
                            return eui
                        }
                        // 其他厂商直接返回 Build.DISPLAY
                        return display
                    }
                    if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
                        // OPPO
                        return "coloros_" + getSystemProperty("ro.build.version.opporom") + "_" + display
                    }
                } else if (display != null && display.lowercase(Locale.getDefault()).contains("flyme")) {
                    // 魅族
                    return display
                }
            }

            // Reached when the miui check passes but the repeated check does not, or when a
            // Flyme-marked build does not contain "flyme" in its display string.
            return ""
        }

    /**
     * 读取属性
     *
     * @param name
     * 属性名
     * @return 属性值，读取失败时为空字符串
     */
    fun getSystemProperty(name: String): String? {
        var reader: BufferedReader? = null
        // The initial empty string is returned if starting the process or reading fails; if the
        // command prints nothing, readLine gives null, which is returned instead.
        var str: String? = ""
        try {
            val process = Runtime.getRuntime()
                .exec("getprop $name")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            // Only the first line of the output is read, and the process is destroyed after the
            // read.
            str = reader.readLine()
            process.destroy()
        } catch (e: Throwable) {
            // 读取失败时保留当前值
        } finally {
            StreamUtils.closeQuietly(reader)
        }
        return str
    }


    suspend fun ReadChannelHolder.awaitCollection(): Buffer {
        // The holder is released by use once the buffer is filled or the transfer throws;
        // Long.MAX_VALUE is passed as the limit.
        return use { holder ->
            val buffer = Buffer()
            M_2.f(holder.channel, buffer, Long.MAX_VALUE)
            buffer
        }
    }

    fun Double.roundDoubleToInt(): Int {
        // First check for NaN, throw exception if any
        if (this.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // If not NaN, check for +-infinity and value that exceed Int bounds
        if (this > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        }
        if (this < Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        // Otherwise, safe to call native round() and cast to Int
        return Math.round(this).toInt()
    }

    fun Float.roundFloatToInt(): Int {
        if (this.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a Float already returns an Int and saturates out-of-range values at the
        // Int bounds.
        return Math.round(this)
    }

    fun Double.roundDoubleToLong(): Long {
        if (this.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a Double saturates at the Long bounds, so infinities need no separate
        // check.
        return Math.round(this)
    }


    fun String.parseUnsignedInt(): UInt? {
        h2_2.g(10)
        val len = length
        if (len == 0) return null
        var i: Int
        var res = 0
        val firstChar = this[0]
        // A leading '+' is skipped; any other character below '0', or a lone '+', rejects the
        // string.
        if (firstChar < '0') {
            i = 1
            if (len == 1 || firstChar != '+') return null
        } else {
            i = 0
        }
        // UInt.MAX_VALUE / 36, safe for every radix; narrowed once exceeded
        var max = 119304647
        while (i < len) {
            val digit = Character.digit(this[i].code, 10)
            if (digit < 0) return null
            // The cheap bound is passed only near the top of the range, and then max is narrowed
            // once to 0xFFFFFFFF / 10 = 429496729; a second overflow past the narrowed bound
            // returns null.
            if (Integer.compareUnsigned(res, max) > 0) {
                if (max != 119304647) return null
                max = Integer.divideUnsigned(-1, 10)
                if (Integer.compareUnsigned(res, max) > 0) return null
            }
            val beforeAdding = res * 10
            res = digit + beforeAdding
            // Adding the digit may still wrap around, detected by an unsigned comparison
            if (Integer.compareUnsigned(res, beforeAdding) < 0) return null
            i += 1
        }
        return res.toUInt()
    }

    /**
     * Same algorithm as the UInt parser but in any radix accepted by Character.digit; letters
     * count as digits once the radix is above 10.
     */
    fun parseUnsignedLong(radix: Int, string: String): ULong? {
        h2_2.g(radix)
        val len = string.length
        if (len == 0) return null
        var i = 0
        val firstChar = string[0]
        if (firstChar < '0') {
            i = 1
            if (len == 1 || firstChar != '+') return null
        }
        val radixLong = radix.toLong()
        var res: Long = 0
        // ULong.MAX_VALUE / 36, safe for every radix; narrowed once exceeded
        var max = 512409557603043100L
        while (i < len) {
            val digit = Character.digit(string[i].code, radix)
            if (digit < 0) return null
            if (java.lang.Long.compareUnsigned(res, max) > 0) {
                if (max != 512409557603043100L) return null
                // Narrows to ULong.MAX_VALUE divided by the radix, for radix 10 that is
                // 1844674407370955161, so any res above it would overflow when multiplied.
                max = java.lang.Long.divideUnsigned(-1L, radixLong)
                if (java.lang.Long.compareUnsigned(res, max) > 0) return null
            }
            val beforeAdding = res * radixLong
            res = (digit.toLong() and 0xFFFFFFFFL) + beforeAdding
            // Adding the digit may still wrap around, detected by an unsigned comparison
            if (java.lang.Long.compareUnsigned(res, beforeAdding) < 0) return null
            i += 1
        }
        return res.toULong()
    }
}
