/*
 * Suspends while the state's vertical offset animates to the target.
 */
package app.fling

suspend fun animateOffsetYTo(state: BoundsState, value: Float) {
    state.offsetYAnimatable.animateTo(value)
}
