/*
 * Animates the state's horizontal offset back to zero with the given spec, returning the animation
 * result.
 */
package app.fling

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun resetOffsetX(state: BoundsState, spec: AnimationSpec<Float>): AnimationResult<Float, AnimationVector1D> =
    state.offsetXAnimatable.animateTo(0f, spec)
