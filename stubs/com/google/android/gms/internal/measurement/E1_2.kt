// Stand-in for an R8-merged helper class filed under the measurement SDK's package; each member
// hands on to the library call it replaced (a and h: OkHttp's task logging; e: Guava's
// checkElementIndex).
package com.google.android.gms.internal.measurement

import concurrent.QueueItem
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger

object E1_2 {
    @JvmStatic
    fun a(logger: Logger, task: QueueItem, queue: Any?, message: String) {
        logger.log(Level.FINE, "$queue ${String.format("%-22s", message)}: ${task.name}")
    }

    @JvmStatic
    fun h(nanos: Long): String = "${nanos / 1_000_000} ms"

    /** Guava's checkElementIndex: index must lie in 0 until size. */
    @JvmStatic
    fun e(index: Int, size: Int): Int = Objects.checkIndex(index, size)
}
