// Aliases: kotlinx.coroutines flow operators under their invented names (asFlow, map, firstOrNull).
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

fun <T> Iterable<T>.toFlow(): Flow<T> = asFlow()

fun <T, R> Flow<T>.mapEach(transform: suspend (T) -> R): Flow<R> = map(transform)

suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T? = firstOrNull(predicate)
