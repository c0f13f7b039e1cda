// Stand-in for an R8-merged helper class: each member hands on to the served library call it
// replaced.
package i5

import kotlin.math.roundToInt

object b {
    /** roundToInt(). */
    @JvmStatic
    fun m(value: Double): Int = value.roundToInt()
}
