// Stand-in for Coil's BitmapFactoryDecoder, whose source, options and EXIF strategy Coil keeps
// private: a the source, b the request options, d the EXIF orientation mode.
package r

import coil3.decode.ImageSource
import coil3.request.Options
import okio.Source

class e(@JvmField val a: ImageSourceHolder, @JvmField val b: RequestOptions, @JvmField val d: ExifOrientation) {
    class ImageSourceHolder(private val source: ImageSource) {
        /** The source's bytes. */
        fun B(): Source = source.source()
    }

    /** b the target size, c the scale, d the precision. */
    class RequestOptions(@JvmField val options: Options) {
        val b get() = options.size
        val c get() = options.scale
        val d get() = options.precision
        val context get() = options.context
    }

    /** a: 0 reads EXIF only for the formats that carry it, any other mode always. */
    class ExifOrientation(@JvmField val a: Int)
}
