// Stand-in for an R8-merged class filed under the measurement SDK's package; each static member
// hands on to the library call it replaced.
package com.google.android.gms.internal.measurement

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint

open class h2_2 {
    companion object {
        /** Canvas.saveLayer(bounds, paint). */
        @JvmStatic
        fun y(canvas: Canvas, bounds: MutableRect, paint: Paint) = canvas.saveLayer(bounds.toRect(), paint)

        /** The stdlib's checkRadix: radix must lie in 2..36. */
        @JvmStatic
        fun g(radix: Int): Int {
            if (radix !in 2..36) throw IllegalArgumentException("radix $radix was not in valid range 2..36")
            return radix
        }
    }
}
