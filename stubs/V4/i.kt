// Alias: kotlin's EmptyCoroutineContext under its minified name; a is the object.
package V4

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
