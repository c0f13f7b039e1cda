// Stand-in for an R8-merged holder of Coil's decode extras keys; each is the key it stands for.
package C

import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil3.Extras
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.premultipliedAlpha

object j {
    @JvmField
    val b: Extras.Key<Bitmap.Config> = Extras.Key.bitmapConfig

    @JvmField
    val c: Extras.Key<ColorSpace?> = Extras.Key.colorSpace

    @JvmField
    val d: Extras.Key<Boolean> = Extras.Key.premultipliedAlpha

    @JvmField
    val g: Extras.Key<Boolean> = Extras.Key.allowRgb565
}
