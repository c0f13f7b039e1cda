package app.fling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves both offsets of [state] to [x] and [y] at once; the scope it runs in waits for both.
 */
class NoOpLambda(
    private val state: BoundsState,
    private val x: Float,
    private val y: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { animateOffsetXTo(state, x) }
        scope.launch { animateOffsetYTo(state, y) }
    }
}
