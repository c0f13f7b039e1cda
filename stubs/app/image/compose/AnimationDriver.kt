// Stand-in for compottie's animatable (private there, and not served for Android): it moves the
// animation on by one frame.
package app.image.compose

interface AnimationDriver {
    /** Moves to the frame at frameNanos within at most iterations; false once the animation ends. */
    fun onFrame(iterations: Int, frameNanos: Long): Boolean
}
