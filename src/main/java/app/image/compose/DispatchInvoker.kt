/*
 * Picks one of many unrelated small actions by the integer kind, so one callable class can stand
 * in for many zero-argument lambdas. Each call casts input to the type that branch needs and
 * returns that branch's result; branches that only have side effects return Unit. The branches
 * cover painter size and animation progress for StatePainter, Koin scope handling, serialization
 * messages and descriptors, navigation and saved-state helpers, classpath root discovery, a memory
 * cache size and a two-pass bitmap decode with EXIF rotation. Input and kind are fixed at
 * construction, so every call re-runs the same branch, and an input of the wrong type throws
 * ClassCastException.
 */
package app.image.compose

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.util.lerp
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.createRoute
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

import app.ui.AppViewModelJob

import coil3.Extras
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.getExtra
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision

import com.airbnb.lottie.compose.LottieAnimationState
import com.google.android.gms.internal.measurement.E1_2
import com.noncurious.wallpaper.android.ui.AppViewModel
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel
import com.noncurious.wallpaper.android.ui.screen.splash.SplashPageActivity
import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailViewModel

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.createScope
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.component.getScopeId
import org.koin.core.scope.Scope

/** Runs one of several small functions on [input], chosen by [kind]. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DispatchInvoker(
    val input: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Nothing is cached between calls. A derivedStateOf or lambda wrapping this object re-reads
     * the current values each time it calls invoke.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            // Backs StatePainter's derived size. It takes the intrinsic size of the current
            // painter state, or 1 by 1 when the source yields no state.
            0 -> ((input as StatePainter).source() as PainterState?)?.intrinsicSize ?: Size(1f, 1f)

            // The progress value is cast to Number, so any numeric state works. For example, clip
            // start 0, end 10 and progress 0.25 give lerp 2.5.
            1 -> (input as PainterState).let {
                val range = it.animation.clip
                lerp(range.start, range.end, (it.progress.value as Number).toFloat())
            }

            // Reads the state's current value, and null passes through unchanged.
            2 -> (input as State<*>).value as PainterState?

            3 -> {
                // Koin's Scope.close: logs, drops the callbacks, source and parameter stack, and
                // leaves the registry.
                (input as Scope).close()
                // Unit is returned so this side-effect branch still yields a value for the Any?
                // result.
                Unit
            }

            // Builds the same end-of-input text as the next branch, but here the remaining content
            // comes from b() unquoted, while the next branch quotes the a field.
            4 -> "Unexpected end of input: yet to parse ${(input as I5.g).b()}"

            5 -> (input as I5.p_2).let { "Unexpected end of input: yet to parse '${it.a}'" }

            6 -> c4.e((input as L3.B_2).b)

            // A non-null g() result is wrapped in a one-element list; on null, M3.v_2.a is
            // returned instead.
            7 -> (input as L3.X0_2).g()?.let { listOf(it) } ?: M3.v_2.a

            8 -> M3.b(input as M3.a_2)

            // Builds an OPEN polymorphic descriptor with no type-parameter descriptors and the
            // builder B3.h_2(it, 7), then passes it to P5.b along with the serializer's baseClass.
            9 -> (input as PolymorphicSerializer<*>).let {
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<SerialDescriptor>(),
                    builder = B3.h_2(it, 7),
                )
                P5.b(descriptor, it.baseClass)
            }

            10 -> (input as P5.h_2).let { R5.i0_2.e(it, it.k) }

            // The iterator is over the given array itself, so it walks the array's elements in
            // index order.
            11 -> (input as Array<Any?>).iterator()

            // Each call yields a fresh random UUID string, so two invocations never share an id.
            12 -> UUID.randomUUID().toString()

            13 -> (input as NavBackStackEntry).savedStateHandle

            14 -> NavDestination.createRoute(input as String)

            // A new controller is created on every call, so repeated invocations for the same
            // owner do not share one.
            15 -> SavedStateRegistryController.create(input as SavedStateRegistryOwner)

            // If n(2, 0, false) throws IOException, c is called with PROTOCOL_ERROR for both code
            // arguments plus the exception; other exception types propagate.
            16 -> (input as c6.p_2).let {
                try {
                    it.w.n(2, 0, false)
                } catch (e2: IOException) {
                    val errorCode = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR
                    it.c(errorCode, errorCode, e2)
                }
                Unit
            }

            17 -> (input as AppViewModel).let {
                // The launch returns at once without waiting, and the job is tied to
                // viewModelScope, so it is cancelled when the view model is cleared.
                it.viewModelScope.launch(block = AppViewModelJob(it))
                Unit
            }

            18 -> (input as LottieAnimationState).value

            19 -> {
                (input as RecommendDetailViewModel).detailState.value = null
                Unit
            }

            20 -> ((input as C4.e) as C4.d).e()

            // Collects classpath roots in two lists. Directory roots come from resources at the
            // empty path, and archive roots come from each META-INF/MANIFEST.MF resource. Jar
            // roots come first in the returned list.
            21 -> (input as m6.h_2).let {
                val classLoader = it.c_3
                val system = it.d
                val fileRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become directory roots; any other protocol yields null and
                    // is skipped.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(system, b2.A_2.k(File(url.toURI()).toString(), false))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val path = url.toString()
                    var root: Pair<Any?, Any?>? = null
                    // Only URLs starting with jar:file: are used. substring(4, bang) drops the
                    // jar: prefix and everything from the last "!", so
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar", then the
                    // File path "/a/b.jar". A jar URL without "!" is skipped.
                    if (path.startsWith("jar:file:", false)) {
                        val bang = path.lastIndexOf("!")
                        if (bang != -1) {
                            val jarPath = File(URI.create(path.substring(4, bang))).toString()
                            val zipSystem = m6.b.d(b2.A_2.k(jarPath, false), system, c3.a_2(25))
                            root = Pair(zipSystem, m6.h_2.f)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                jarRoots + fileRoots
            }

            22 -> listOf(input as Pair<*, *>)

            23 -> {
                val context = (input as p4.c).b_2 as Context
                // The default fraction is 0.2 of the app's memory class, lowered to 0.15 on
                // low-RAM devices. Any exception while querying ActivityManager leaves the current
                // value in place.
                var percent = 0.2
                try {
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = T5.A_2(4)
                // memoryClass is in megabytes, with 256 as the fallback. When the manifest
                // requests a large heap, largeMemoryClass is used instead of memoryClass.
                var memoryClass = 256
                try {
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // Converts megabytes to bytes and applies the fraction. For example, 256 MB times
                // 1048576 is 268435456 bytes, and times 0.2 that is 53687091 after truncation.
                val maxSize = (percent * (memoryClass * 1048576L)).toLong()
                // A positive size selects f4.b, and a size of zero or less selects r2.c. Both get
                // the same weakCache, which is also passed to x.c.
                val strongCache: x.f = if (maxSize > 0L) f4.b(maxSize, weakCache) else r2.c(weakCache)
                x.c(strongCache, weakCache)
            }

            // Returns the input unchanged.
            24 -> input

            25 -> {
                (input as SplashPageActivity).finish()
                Unit
            }

            26 -> {
                (input as TagDetailViewModel).tagState.value = null
                Unit
            }

            // Decodes in two passes over one buffered source. peek() lets the bounds pass and the
            // EXIF read leave the main stream at its start. exceptionSource.b is checked after
            // each read and thrown if it is set, so a failure stored during reading surfaces
            // instead of a partial result.
            27 -> (input as r.e).let { decoder ->
                val options = BitmapFactory.Options()
                val requestOptions = decoder.b
                val exceptionSource = r.b(decoder.a.B())
                val bufferedSource = l6.b.c(exceptionSource)
                // First pass only reads the bounds and mime type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                exceptionSource.b?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF; any
                // other value always reads it. Without EXIF, r.l.c supplies the rotation and flip
                // values.
                val readExif = when (decoder.d.a) {
                    0 -> mimeType != null &&
                        (
                            mimeType == "image/jpeg" ||
                                mimeType == "image/webp" ||
                                mimeType == "image/heic" ||
                                mimeType == "image/heif"
                            )

                    else -> true
                }
                val exifResult = if (readExif) {
                    val exif = ExifInterface(r.m(bufferedSource.peek().inputStream()))
                    r.l(exif.isFlipped, exif.rotationDegrees)
                } else {
                    r.l.c
                }
                val rotation = exifResult.b
                val isFlipped = exifResult.a
                exceptionSource.b?.let { throw it }
                options.inMutable = false
                if (requestOptions.options.getExtra(Extras.Key.colorSpace) != null) {
                    options.inPreferredColorSpace = requestOptions.options.getExtra(Extras.Key.colorSpace)
                }
                options.inPremultiplied = requestOptions.options.getExtra(Extras.Key.premultipliedAlpha)
                var config: Bitmap.Config? = requestOptions.options.getExtra(Extras.Key.bitmapConfig)
                // A flip or rotation later draws into a new bitmap through a software Canvas,
                // which cannot use hardware bitmaps, so a null or HARDWARE config becomes
                // ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG and only when the request allows it.
                if (requestOptions.options.getExtra(Extras.Key.allowRgb565) && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // An RGBA_F16 source keeps F16 unless a hardware config was asked for.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 or 270 degree rotations, width and height are swapped so the target
                    // is compared against the image as it will be displayed.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val targetSize = requestOptions.b
                    val scale = requestOptions.c
                    val dstSize = y.g.k(
                        srcWidth,
                        srcHeight,
                        targetSize,
                        scale,
                        requestOptions.options.getExtra(Extras.Key.maxBitmapSize),
                    )
                    // y.g.k packs the result into one Long, with the width in the high 32 bits and
                    // the height in the low 32.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xFFFFFFFFL).toInt()
                    // Sampling uses powers of two. For a 4000 by 3000 source and a 1000 by 1000
                    // target, the ratios 4 and 3 give 4 and 2. Ordinal 0 takes the smaller, 2, and
                    // ordinal 1 takes the larger, 4.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When the target is larger than the source, the integer ratio is 0 and
                    // highestOneBit gives 0, so the sample is clamped to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    // The ratio of target to the sampled source size gives the remaining scale.
                    // With sample 2 in the example above, 1000/2000 is 0.5 and 1000/1500 is 0.667,
                    // and ordinal 0 picks the larger, 0.667.
                    val widthRatio = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightRatio = dstHeight / (srcHeight / sampleSize.toDouble())
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthRatio, heightRatio)
                        1 -> Math.min(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With INEXACT precision, upscaling is capped at 1.0, so the image is never
                    // enlarged.
                    if (requestOptions.d == Precision.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isOriginalScale = scaleFactor == 1.0
                    options.inScaled = !isOriginalScale
                    // BitmapFactory scales by inTargetDensity divided by inDensity. Pinning one
                    // side at Int.MAX_VALUE keeps the ratio precise; for example, a factor of 0.5
                    // sets the target to about half of Int.MAX_VALUE, after passing through
                    // i5.b.m.
                    if (!isOriginalScale) {
                        if (scaleFactor > 1.0) {
                            options.inDensity = i5.b.m(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = i5.b.m(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    // When the bounds are unknown, no target can be computed, so the image decodes
                    // at full size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the source after the full decode, so nothing reads from it afterward.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                exceptionSource.b?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read " +
                            "from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                    )
                }
                // The display's density is set on the bitmap so drawing does not rescale it again.
                bitmap.density = requestOptions.context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f
                    // Flips and rotations are applied around the center, and mapRect then measures
                    // the result. For a 100 by 50 bitmap rotated 90 degrees about (50, 25), the
                    // bounds become x 25 to 75 and y −25 to 75, so translating by (−25, 25) moves
                    // the top-left corner to the origin.
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // The new bitmap swaps its width and height for 90 or 270 degrees. The source
                    // bitmap is recycled once it has been drawn into the new one.
                    val rotatedBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, r.o_2.a)
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }
                val resources = requestOptions.context.resources
                val image = BitmapDrawable(resources, bitmap).asImage()
                // The second argument is true whenever the decode sampled or scaled the image,
                // meaning the result is not at the source's full size.
                DecodeResult(image, options.inSampleSize > 1 || options.inScaled)
            }

            // True once the grid has scrolled past its first item.
            28 -> (input as LazyStaggeredGridState).firstVisibleItemIndex > 0

            else -> {
                // The Koin instance and the scope id both come from the activity.
                val activity = input as ScopeActivity
                val koin = activity.getKoin()
                val scopeId = activity.getScopeId()
                // An existing scope for the activity's id is reused. Otherwise a new one is created
                // for the activity.
                koin.getScopeOrNull(scopeId) ?: activity.createScope(activity)
            }
        }
    }
}
