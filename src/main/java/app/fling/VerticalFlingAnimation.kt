/*
 * Settles the y offset after a gesture: if TopicClickLambda.isWithin accepts the offset and a
 * velocity is pending, it decays with that velocity inside maxBounds, otherwise it animates to a
 * target passed through clampTo.
 */
package app.fling

import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import zoom.ZoomMath

internal suspend fun VerticalFlingAnimation(
    state: BoundsState,
    pendingVelocityRef: Ref.ObjectRef<Velocity>,
    scaleFactor: Float?
) {
    val offsetYAnimatable = state.offsetYAnimatable
    val isAtBound = TopicClickLambda.isWithin(offsetYAnimatable.value, state.maxBounds)

    val pendingVelocity = pendingVelocityRef.element
    if (isAtBound && pendingVelocity != null) {
        var velocity = pendingVelocity.y
        // NaN velocity counts as zero, so the decay starts from rest.
        if (velocity.isNaN()) velocity = 0f
        // The y component is packed in the lower 32 bits.
        val delta = Float.fromBits((state.lastPosition.packedValue and 0xFFFFFFFFL).toInt())
        // Sign follows the last y delta: delta 5, velocity -300 gives 300; delta 0 or -5 with
        // velocity 300 gives -300.
        velocity = if (delta > 0) {
            if (velocity < 0) abs(velocity) else velocity
        } else {
            if (velocity > 0) -velocity else velocity
        }
        val bounds = state.maxBounds
        offsetYAnimatable.updateBounds(bounds.first, bounds.second)
        offsetYAnimatable.animateDecay(velocity, state.flingDecaySpec)
        return
    }

    // A different requested scale keeps the current offset; a matching one gets ZoomMath's offset
    // from the pending y, using height.
    val finalOffset = if (scaleFactor != state.scaleFactor) {
        offsetYAnimatable.value
    } else {
        val pendingOffset = state.pendingOffset
        ZoomMath.offsetForScale(
            currentValue = offsetYAnimatable.value,
            pendingOffset = Float.fromBits((pendingOffset.packedValue and 0xFFFFFFFFL).toInt()),
            containerSize = state.height,
            scaledDimension = state.scaledHeight,
            currentScaleFactor = state.scaleAnimatable.value,
            targetScaleFactor = scaleFactor
        )
    }

    val clampedTarget = TopicClickLambda.clampTo(finalOffset, state.maxBounds)
    offsetYAnimatable.animateTo(clampedTarget)
}
