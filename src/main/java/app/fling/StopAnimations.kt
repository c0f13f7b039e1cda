/*
 * Halts both offset animations, then removes their bounds so later values are unclamped.
 */
package app.fling

internal suspend fun StopAnimations(state: BoundsState) {
    state.offsetXAnimatable.stop()
    state.offsetYAnimatable.stop()
    
    state.offsetXAnimatable.updateBounds(null, null)
    state.offsetYAnimatable.updateBounds(null, null)
}
