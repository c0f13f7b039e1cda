// Stand-in for an R8-merged helper class: each member hands on to the served library call it
// replaced.
package i5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.math.roundToInt

object b {
    @JvmStatic
    fun <T : Any> i(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** roundToInt(). */
    @JvmStatic
    fun m(value: Double): Int = value.roundToInt()
}
