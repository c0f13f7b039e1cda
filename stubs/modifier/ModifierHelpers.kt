// Stand-in for compottie's rect union helper (internal, and not served for Android).
package modifier

import androidx.compose.ui.geometry.MutableRect

object ModifierHelpers {
    /** Grows target to cover other; an empty target becomes other. */
    fun union(target: MutableRect, other: MutableRect) {
        if (other.isEmpty) return
        if (target.isEmpty) {
            target.set(other.left, other.top, other.right, other.bottom)
            return
        }
        target.set(
            minOf(target.left, other.left),
            minOf(target.top, other.top),
            maxOf(target.right, other.right),
            maxOf(target.bottom, other.bottom),
        )
    }
}
