/*
 * Suspends while the state's horizontal offset animates to the target.
 */
package app.fling

suspend fun animateOffsetXTo(state: BoundsState, value: Float) {
    state.offsetXAnimatable.animateTo(value)
}
