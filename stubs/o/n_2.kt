// Stand-in for an R8-merged helper class of Coil; each member hands on to the library call it
// replaced.
package o

import android.graphics.drawable.Drawable
import coil3.Extras
import coil3.Image
import coil3.asImage
import coil3.getExtra
import r.e

object n_2 {
    /** Options.getExtra(key). */
    @JvmStatic
    fun e(options: e.RequestOptions, key: Extras.Key<*>): Any? = options.options.getExtra(key)

    /** Drawable.asImage(). */
    @JvmStatic
    fun c(drawable: Drawable): Image = drawable.asImage()
}
