/*
 * Holds the offset, scale and alpha animation state of a zoomable element, with the container and
 * content sizes it is fitted against. The class owns one Animatable per value, and the extension
 * functions drive them together: snapping, animating back to rest, or animating to a target offset
 * and zoom with new clamping bounds. Sizes live in Compose state, so a saver can rebuild the state
 * from a flat list of floats.
 */
package app.fling

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class BoundsState(
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    scale: Float = 1f,
    alpha: Float = 0f
) : CoroutineScope {
    // Scope whose context backs the coroutines of this state
    val contextHolder = MainScope()

    /**
     * Coroutines launched on this state run in the MainScope context held above.
     */
    override val coroutineContext: CoroutineContext
        get() = contextHolder.coroutineContext

    var pointerCount = 0
    val scaleFactor = 4f
    internal val springSpec: AnimationSpec<Float> = SpringSpec()
    val offsetXAnimatable: Animatable<Float, AnimationVector1D> = Animatable(offsetX)
    val offsetYAnimatable: Animatable<Float, AnimationVector1D> = Animatable(offsetY)
    val scaleAnimatable = Animatable(scale)
    val alphaAnimatable = Animatable(alpha)
    val enabled = true
    /**
     * Scales content so its height fills the container: a 1000-high container and 500x250 bounds
     * give 1000 / 250 = 4, so scaledWidth is 2000 and scaledHeight is 1000.
     */
    private val aspectRatio get() = containerSizeState.value.height / safeSize.height
    val isAnimating
        get() = (scaleAnimatable.isRunning || offsetXAnimatable.isRunning ||
                offsetYAnimatable.isRunning || alphaAnimatable.isRunning)
    val boundsState = mutableStateOf<Size?>(null)
    val width get() = containerSizeState.value.width
    val height get() = containerSizeState.value.height
    /**
     * Falls back to Size.Zero when the bounds are unset or unspecified.
     */
    private val safeSize get() = if (boundsState.value == null || boundsState.value == Size.Unspecified)
        Size.Zero else boundsState.value!!
    val scaledWidth get() = aspectRatio * safeSize.width
    val scaledHeight get() = aspectRatio * safeSize.height
    val containerSizeState = mutableStateOf(Size.Zero)
    val offsetState = mutableStateOf(Offset.Zero)
    private var velocityTracker = VelocityTracker()
    internal var lastPosition = Offset.Zero
    internal val flingDecaySpec: DecayAnimationSpec<Float> =
        FloatExponentialDecaySpec(2f).generateDecayAnimationSpec()

    companion object {
        // Flattens the state into nine floats; restore rebuilds it from indices 0–3 and 5–8, and
        // aspectRatio is derived again from the restored sizes. Each animatable is saved by its
        // targetValue, so a running animation comes back at its destination.
        val boundsSaver = listSaver<BoundsState, Float>(
            save = {
                listOf<Float>(
                    it.width, it.height, it.safeSize.width, it.safeSize.height,
                    it.aspectRatio, it.offsetXAnimatable.targetValue, it.offsetYAnimatable.targetValue,
                    it.scaleAnimatable.targetValue, it.alphaAnimatable.targetValue
                )
            },
            restore = {
                BoundsState(it[5], it[6], it[7], it[8]).apply {
                    containerSizeState.value = Size(it[0], it[1])
                    boundsState.value = Size(it[2], it[3])
                }
            }
        )
    }

    internal var minBounds = Pair(0f, 0f)
    internal var maxBounds = Pair(0f, 0f)
    private var zoom = 1f
    internal var pendingOffset = Offset.Zero

    /**
     * Snaps each value to its rest state one after another, with no animation.
     */
    suspend fun resetValues() {
        alphaAnimatable.snapTo(0f)
        offsetXAnimatable.snapTo(0f)
        offsetYAnimatable.snapTo(0f)
        scaleAnimatable.snapTo(1f)
    }
}

/**
 * Animates all four values back to their rest states at once and returns only when every animation
 * has finished. Because the work runs in coroutineScope, cancelling the caller cancels all of
 * them.
 */
internal suspend fun BoundsState.animateAll(spec: AnimationSpec<Float>) = coroutineScope {
    listOf(
        async { alphaAnimatable.animateTo(0f, spec) },
        async { offsetXAnimatable.animateTo(0f, spec) },
        async { offsetYAnimatable.animateTo(0.0f, spec) },
        async { scaleAnimatable.animateTo(1f, spec) }
        ).awaitAll()
}

/**
 * Moves the offsets to the positions held in the refs while scaling up to scaleFactor, all
 * concurrently, then installs the given x and y bounds.
 */
private suspend fun BoundsState.animateBoundsAll(
    spec: AnimationSpec<Float>,
    rStart: Ref.FloatRef,
    bounds: Pair<Float, Float>,
    rStartY: Ref.FloatRef,
    boundsY: Pair<Float, Float>
) = coroutineScope {
    listOf(
        async {
            // Clear the bounds while animating, then apply the new ones
            offsetXAnimatable.updateBounds(null, null)
            // The old bounds are cleared first, so this animation is not clamped by limits that no
            // longer apply.
            offsetXAnimatable.animateTo(rStart.element, spec)
            offsetXAnimatable.updateBounds(bounds.first, bounds.second)
        },
        async {
            // Clear the bounds while animating, then apply the new ones
            offsetYAnimatable.updateBounds(null, null)
            offsetYAnimatable.animateTo(rStartY.element, spec)
            offsetYAnimatable.updateBounds(boundsY.first, boundsY.second)
        },
        async { scaleAnimatable.animateTo(scaleFactor, spec) },
    ).awaitAll()
}

/**
 * Jumps to the given values at once, reading the current element of each ref at call time.
 */
private suspend fun BoundsState.snapToValues(
    scaleRef: Ref.FloatRef,
    offsetXRef: Ref.FloatRef,
    offsetYRef: Ref.FloatRef,
    alpha: Float
) {
    scaleAnimatable.snapTo(scaleRef.element)
    offsetXAnimatable.snapTo(offsetXRef.element)
    offsetYAnimatable.snapTo(offsetYRef.element)
    alphaAnimatable.snapTo(alpha)
}
