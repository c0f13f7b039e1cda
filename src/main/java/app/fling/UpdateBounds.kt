/*
 * Recomputes minBounds for x and maxBounds for y from the current scale, then clamps both offsets
 * against them.
 */
package app.fling

import kotlinx.coroutines.coroutineScope

internal suspend fun UpdateBounds(state: BoundsState) {
    val scaleFactor = state.scaleAnimatable.value
    state.minBounds = TopicClickLambda.boundsFor(scaleFactor, state.width, state.scaledWidth)
    state.maxBounds = TopicClickLambda.boundsFor(scaleFactor, state.height, state.scaledHeight)

    val clampedX = TopicClickLambda.clampTo(state.offsetXAnimatable.value, state.minBounds)
    val clampedY = TopicClickLambda.clampTo(state.offsetYAnimatable.value, state.maxBounds)
    
    // Suspends until NoOpLambda, given the clamped offsets, and any children it starts complete.
    coroutineScope(NoOpLambda(state, clampedX, clampedY))
}
