/*
 * Builds the value for one fixed slot each time it is invoked; the index given at construction
 * picks the slot, so one class can act as many different zero-argument factories. Most branches
 * build a new object on each call, such as PaintProperties, state holders, serializers for the
 * AppRoute hierarchy, a logger or a disk cache. Other branches return existing objects or Unit.
 * Slots 26 and 28 throw IllegalStateException, and any index outside 0 to 28 throws
 * NotProvidedException.
 */
package app.factory2

import ad.bridge.AdEventAdapter
import android.graphics.PathMeasure
import android.os.StatFs
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.savedstate.compose.a
import app.adsdk.util.AdSdkHelper
import app.tree.PaintProperties
import cache.DiskCacheImpl
import errors.NotProvidedException
import holders.StateHolder
import http.HttpResponseEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import R5.ObjectSerializer
import io.ktor.client.plugins.logging.MessageLengthLimitingLogger
import navigation.AppRoute
import okio.FileSystem
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPLoggerFactory
import org.jetbrains.compose.resources.AndroidContextProvider
import singletons.DefaultInstance
import ui.locals.DefaultValue
import ui.locals.FallbackValue
import ui.locals.LocalDefault
import util.LogcatLogger
import util.PathMeasureWrapper
import util.sharedMatrix

@OptIn(InternalSerializationApi::class)
class ProviderFactory(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> PaintProperties()
            // In this 4x5 matrix the red, green and blue outputs become 0, and alpha becomes
            // 0.2126R + 0.7152G + 0.0722B, the Rec. 709 luminance weights. A white pixel therefore
            // gets full alpha (0.2126 + 0.7152 + 0.0722 = 1.0), while pure green gets about 0.72.
            1 -> {ColorFilter.colorMatrix(ColorMatrix(
                floatArrayOf(
                    0f, .0f, .0f, .0f, .0f,
                    .0f, .0f, .0f, .0f, .0f,
                    .0f, .0f, .0f, .0f, .0f,
                    .2126f, .7152f, .0722f, .0f, .0f
                )
            ))}
            2 -> Unit
            3 -> {sharedMatrix
                // Each call wraps a new PathMeasure, so callers never share measuring state.
                val pathMeasure = PathMeasure()
                PathMeasureWrapper(pathMeasure)}
            4 -> PaintProperties()
            5 -> PaintProperties()
            6 -> Rect.Zero
            7 -> PaintProperties()
            8 -> PaintProperties()
            9 -> PaintProperties()
            10 -> {StateHolder()}
            // The subclass array and the serializer array are matched by position, so the four
            // routes must appear in the same order in both. Each serial name is also what
            // identifies the subclass in encoded data.
            11 -> SealedClassSerializer(
                "com.noncurious.wallpaper.android.ui.navigation.AppRoute",
                AppRoute::class,
                arrayOf(
                    AppRoute.Recommend::class,
                    AppRoute.Search::class,
                    AppRoute.Topic::class,
                    AppRoute.Wallpaper::class
                ),
                arrayOf(
                    ObjectSerializer(
                        "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Recommend",
                        AppRoute.Recommend,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Search",
                        AppRoute.Search,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Topic",
                        AppRoute.Topic,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Wallpaper",
                        AppRoute.Wallpaper,
                        emptyArray()
                    )
                )
            )
            // Slots 12 to 15 build the same object serializers as the entries inside slot 11, but
            // as separate instances.
            12 -> ObjectSerializer(
                "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Recommend",
                AppRoute.Recommend,
                emptyArray()
            )
            13 -> ObjectSerializer(
                "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Search",
                AppRoute.Search,
                emptyArray()
            )
            14 -> ObjectSerializer(
                "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Topic",
                AppRoute.Topic,
                emptyArray()
            )
            15 -> ObjectSerializer(
                "com.noncurious.wallpaper.android.ui.navigation.AppRoute.Wallpaper",
                AppRoute.Wallpaper,
                emptyArray()
            )
            16 -> a()
            17 -> HttpResponseEntry(V5.u_2())
            // A new state that starts at false on every call.
            18 -> mutableStateOf(false)
            19 -> DefaultInstance
            20 -> {
                // If the context holder is still unset, this throws IllegalStateException instead
                // of returning assets.
                val context = AndroidContextProvider.a
                    ?: throw IllegalStateException("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.")
                context.assets
            }
            21 -> AdSdkHelper.getConfig("io.ktor.client.plugins.SaveBody")
            22 -> {LocalDefault
                DefaultValue}
            23 -> FallbackValue
            24 -> {
                val adapter = AdEventAdapter(25)
                // If android.util.Log cannot be loaded, this return leaves invoke at once with a
                // logger that writes only to the adapter.
                val logBridge = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return MessageLengthLimitingLogger(delegate = adapter)
                }
                // Logcat output is only used when no other logger factory is bound
                if (LoggerFactory.getILoggerFactory() is NOPLoggerFactory) MessageLengthLimitingLogger(delegate = LogcatLogger(logBridge, adapter)) else MessageLengthLimitingLogger(delegate = adapter)
            }
            25 -> {
                val fileSystem = FileSystem.SYSTEM
                val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
                // 10485760 bytes is 10 MiB. This stays the limit when the volume query below
                // fails.
                var maxSize = 10485760L
                try {
                    val file = directory.toFile()
                    // The directory is created first so that StatFs has a real path to query. The
                    // result of mkdir is not checked.
                    file.mkdir()
                    val stats = StatFs(file.absolutePath)
                    val blockCount = stats.blockCountLong
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = (0.02 * (stats.blockSizeLong * blockCount)).toLong().coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                    // keep the minimum size when the volume cannot be queried
                }
                // The cache gets the computed byte limit, the system file system and the directory
                // inside the temporary directory.
                DiskCacheImpl(maxSize, fileSystem, directory)
            }
            // error() throws IllegalStateException with this message, so reading this slot fails
            // instead of returning a value; slot 28 behaves the same way.
            26 -> error("No Color provided")
            27 -> dev.chrisbanes.haze.HazeState()
            28 -> error("No ThemeMode provided")
            else -> throw NotProvidedException()
        }
    }
}
