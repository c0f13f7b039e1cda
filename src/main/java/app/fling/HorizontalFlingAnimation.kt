/*
 * Settles the x offset after a gesture: if TopicClickLambda.isWithin accepts the offset and a
 * velocity is pending, it decays with that velocity inside minBounds, otherwise it animates to a
 * target passed through clampTo.
 */
package app.fling

import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import zoom.ZoomMath

internal suspend fun HorizontalFlingAnimation(
    state: BoundsState,
    pendingVelocityRef: Ref.ObjectRef<Velocity>,
    scaleFactor: Float?
) {
    val offsetXAnimatable = state.offsetXAnimatable
    val isAtBound = TopicClickLambda.isWithin(offsetXAnimatable.value, state.minBounds)

    val pendingVelocity = pendingVelocityRef.element
    if (isAtBound && pendingVelocity != null) {
        var velocity = pendingVelocity.x
        // NaN velocity counts as zero, so the decay starts from rest.
        if (velocity.isNaN()) velocity = 0f
        // The x component is packed in the upper 32 bits.
        val delta = Float.fromBits((state.lastPosition.packedValue shr 32).toInt())
        // Sign follows the last x delta: delta 5, velocity -300 gives 300; delta 0 or -5 with
        // velocity 300 gives -300.
        velocity = if (delta > 0) {
            if (velocity < 0) abs(velocity) else velocity
        } else {
            if (velocity > 0) -velocity else velocity
        }
        val bounds = state.minBounds
        offsetXAnimatable.updateBounds(bounds.first, bounds.second)
        offsetXAnimatable.animateDecay(velocity, state.flingDecaySpec)
        return
    }

    // A different requested scale keeps the current offset; a matching one gets ZoomMath's offset
    // from the pending x.
    val finalOffset = if (scaleFactor != state.scaleFactor) {
        offsetXAnimatable.value
    } else {
        val pendingOffset = state.pendingOffset
        ZoomMath.offsetForScale(
            currentValue = offsetXAnimatable.value,
            pendingOffset = Float.fromBits((pendingOffset.packedValue shr 32).toInt()),
            containerSize = state.width,
            scaledDimension = state.scaledWidth,
            currentScaleFactor = state.scaleAnimatable.value,
            targetScaleFactor = scaleFactor
        )
    }

    val clampedTarget = TopicClickLambda.clampTo(finalOffset, state.minBounds)
    offsetXAnimatable.animateTo(clampedTarget)
}
