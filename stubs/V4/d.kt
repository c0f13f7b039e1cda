// Alias: kotlin's ContinuationInterceptor.Key under its minified name; a is the key.
package V4

import kotlin.coroutines.ContinuationInterceptor

object d {
    @JvmField
    val a: ContinuationInterceptor.Key = ContinuationInterceptor.Key
}
