// Stand-in for an R8-merged helper class filed under the measurement SDK's package; each member
// hands on to the library call it replaced.
package com.google.android.gms.internal.measurement

import java.util.Objects

object E1_2 {
    /** Guava's checkElementIndex: index must lie in 0 until size. */
    @JvmStatic
    fun e(index: Int, size: Int): Int = Objects.checkIndex(index, size)
}
