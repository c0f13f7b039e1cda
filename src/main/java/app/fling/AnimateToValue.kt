/*
 * Animates the scale to targetScale, suspending until that animation ends.
 */
package app.fling

internal suspend fun AnimateToValue(state: BoundsState, targetScale: Float) {
    state.scaleAnimatable.animateTo(targetScale)
}
