/*
 * Toggles the zoom held in a BoundsState. At scale exactly 1 it animates the scale to scaleFactor
 * and moves the offsets so the given point heads toward the centre, clamped to the offset bounds.
 * At any other scale it animates back to scale 1 and zero offset. Each branch runs its three
 * animations concurrently and returns only when all of them finish.
 */
package app.zoompage.pager

import androidx.compose.ui.geometry.Offset
import app.fling.BoundsState
import app.fling.coerceInBounds
import app.fling.offsetBounds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun offsetAnimation(
    animationState: BoundsState,
    offset: Offset
) {
    val offsetValue = offset.packedValue
    val scaleFactor = animationState.scaleFactor
    val animationSpec = animationState.springSpec
    // Because the check is for exactly 1.0, any partial zoom, however small, takes the reset
    // branch.
    if (animationState.scaleAnimatable.value == 1.0f) {
        // Offset packs x into the high 32 bits and y into the low 32 bits of packedValue.
        val offsetX = Float.fromBits((offsetValue shr 32).toInt())
        val offsetY = Float.fromBits((offsetValue and 4294967295L).toInt())

        // Moves the tapped point toward the centre, scaled. E.g. width 1000, x 200,
        // scaleFactor 2 gives (500 - 200) * 2 = 600 before clamping.
        var targetOffsetX = (animationState.width / 2f - offsetX) * scaleFactor
        var targetOffsetY = (animationState.height / 2f - offsetY) * scaleFactor
        val boundsY = offsetBounds(scaleFactor, animationState.height, animationState.scaledHeight)
        val boundsX = offsetBounds(scaleFactor, animationState.width, animationState.scaledWidth)

        // 限制移动范围
        targetOffsetX = coerceInBounds(targetOffsetX, boundsX)
        targetOffsetY = coerceInBounds(targetOffsetY, boundsY)

        coroutineScope {
            launch { animationState.scaleAnimatable.animateTo(scaleFactor, animationSpec) }
            launch { animationState.offsetXAnimatable.animateTo(targetOffsetX, animationSpec) }
            launch { animationState.offsetYAnimatable.animateTo(targetOffsetY, animationSpec) }
        }
    } else {
        coroutineScope {
            launch { animationState.scaleAnimatable.animateTo(1f, animationSpec) }
            launch { animationState.offsetXAnimatable.animateTo(0f, animationSpec) }
            launch { animationState.offsetYAnimatable.animateTo(0f, animationSpec) }
        }
    }
}
