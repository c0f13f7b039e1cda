// Stand-in for an R8-merged helper class; each member hands on to the library call it replaced.
package y

import coil3.decode.DecodeUtils
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import kotlin.math.roundToInt

object g {
    /**
     * Coil's computeDstSize (internal there): the size a source decodes to for the target size and
     * scale, within maxSize, as width in the high 32 bits and height in the low 32.
     */
    @JvmStatic
    fun k(srcWidth: Int, srcHeight: Int, targetSize: Size, scale: Scale, maxSize: Size?): Long {
        val targetWidth = (targetSize.width as? Dimension.Pixels)?.px ?: srcWidth
        val targetHeight = (targetSize.height as? Dimension.Pixels)?.px ?: srcHeight
        val multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, targetWidth, targetHeight, scale)
        var dstWidth = (multiplier * srcWidth).roundToInt()
        var dstHeight = (multiplier * srcHeight).roundToInt()
        val maxWidth = (maxSize?.width as? Dimension.Pixels)?.px
        val maxHeight = (maxSize?.height as? Dimension.Pixels)?.px
        if (maxWidth != null && maxHeight != null && (dstWidth > maxWidth || dstHeight > maxHeight)) {
            val fit = minOf(maxWidth.toDouble() / dstWidth, maxHeight.toDouble() / dstHeight)
            dstWidth = (dstWidth * fit).roundToInt()
            dstHeight = (dstHeight * fit).roundToInt()
        }
        return (dstWidth.toLong() shl 32) or (dstHeight.toLong() and 0xFFFFFFFFL)
    }
}
