// Stand-in: the key of kotlinx-coroutines-slf4j's MDCContext under its minified name.
package A5

import kotlinx.coroutines.slf4j.MDCContext
import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmField
    val b: CoroutineContext.Key<MDCContext> = MDCContext
}
