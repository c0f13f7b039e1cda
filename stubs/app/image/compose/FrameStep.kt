// Stand-in for an R8-merged class of compottie's lambdas; kinds 0 and 1 are the frame callback of
// its animate loop, which hands each frame to the animatable.
package app.image.compose

class FrameStep(
    private val driver: AnimationDriver,
    private val iterations: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Long) -> Boolean {
    override fun invoke(frameNanos: Long): Boolean = driver.onFrame(iterations, frameNanos)
}
