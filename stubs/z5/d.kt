// Alias: kotlinx.coroutines' IO dispatcher (DefaultIoScheduler) under its minified name; a is Dispatchers.IO.
package z5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
