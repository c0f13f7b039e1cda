// Stand-in for an R8-merged helper class; a and h are OkHttp's task logging.
package com.google.android.gms.internal.measurement

import concurrent.QueueItem
import java.util.logging.Level
import java.util.logging.Logger

object E1_2 {
    @JvmStatic
    fun a(logger: Logger, task: QueueItem, queue: Any?, message: String) {
        logger.log(Level.FINE, "$queue ${String.format("%-22s", message)}: ${task.name}")
    }

    @JvmStatic
    fun h(nanos: Long): String = "${nanos / 1_000_000} ms"
}
