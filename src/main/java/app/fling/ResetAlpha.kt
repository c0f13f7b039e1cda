/*
 * Animates the state's alpha to zero with the caller's spec, suspending until the animation ends
 * and returning its result.
 */
package app.fling

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun resetAlpha(state: BoundsState, spec: AnimationSpec<Float>): AnimationResult<Float, AnimationVector1D> =
    state.alphaAnimatable.animateTo(0f, spec)
