/*
 * Fades alpha to zero, suspending until that animation ends or is cancelled.
 */
package app.fling

internal suspend fun ResetOffsetAnimation(state: BoundsState) {
    state.alphaAnimatable.animateTo(0f)
}
