// Stand-in for compottie's matrix helpers (internal, and not served for Android); they hand on to
// Compose's Matrix over the same values.
package geometry

import androidx.compose.ui.graphics.Matrix

object MatrixUtils {
    fun set(target: FloatArray, source: FloatArray) {
        source.copyInto(target)
    }

    fun set(target: FloatArray, source: Matrix) {
        source.values.copyInto(target)
    }

    /** target = target × other. */
    fun concat(target: FloatArray, other: Matrix) {
        Matrix(target).timesAssign(other)
    }
}
