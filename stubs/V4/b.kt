// Stand-in for kotlin's internal CombinedContext (R8 name b, built element first): the element added to the left context.
@file:JvmName("CombinedContexts")

package V4

import kotlin.coroutines.CoroutineContext

fun b(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = left + element
