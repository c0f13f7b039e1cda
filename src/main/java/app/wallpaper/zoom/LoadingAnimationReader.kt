/*
 * Reads a Lottie loading animation as a JSON string, trying three sources in turn: the asset
 * manager held in a lazy value, then the instrumentation context's assets, then class-loader
 * resources. Each fallback runs only when the source before it throws FileNotFoundException, and
 * it ends in an exception if every source fails. The stream is read fully into memory and decoded
 * as UTF-8.
 */
package app.wallpaper.zoom

import android.content.res.AssetManager
import android.util.Log
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * The same relative path is used for all three lookups, both against the asset root and against
 * the class-loader root.
 */
private const val LOADING_ANIMATION_PATH =
  "composeResources/wallpaper.shared.generated.resources/files/loading.json"

class LoadingAnimationReader {
  suspend fun read(): LottieCompositionSpec.JsonString {
    val stream: InputStream = try {
      ((n6.b.a.b_2 as Lazy<*>).value as AssetManager).open(LOADING_ANIMATION_PATH)
    } catch (e: FileNotFoundException) {
      // Fall back to the instrumentation assets, then to the class loader
      try {
        val assets: AssetManager? = try {
          n6.a_2.a().assets
        } catch (e1: NoClassDefFoundError) {
          Log.d("ResourceReader", "Android Instrumentation context is not available.")
          null
        }
        // A null AssetManager becomes a FileNotFoundException, so the catch below handles both a
        // missing file and a missing context.
        assets?.open(LOADING_ANIMATION_PATH)
          ?: throw FileNotFoundException("Current AssetManager is null.")
      } catch (e1: FileNotFoundException) {
        // Class-loader resources are the last resort; a null loader or a missing resource ends in
        // an exception, never a null stream.
        val classLoader = n6.c::class.java.classLoader
          ?: throw IllegalStateException("Cannot find class loader")
        classLoader.getResourceAsStream(LOADING_ANIMATION_PATH)
          ?: throw D4.a_2("Missing resource with path: $LOADING_ANIMATION_PATH")
      }
    }
    // use closes the stream even when reading throws.
    val bytes = stream.use { it.readBytes() }
    return LottieCompositionSpec.JsonString(bytes.decodeToString())
  }
}
