// Stand-in for an R8-merged helper class; clamp hands on to coerceIn.
package math

object MathUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
