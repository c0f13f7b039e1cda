package app.zoompage.pager

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import app.config.ZoomConfig
import app.fling.AnimateToValue
import app.fling.BoundsState
import app.fling.HorizontalFlingAnimation
import app.fling.SlotContent
import app.fling.StopAnimations
import app.fling.TapGestureHandler
import app.fling.TopicClickLambda
import app.fling.UpdateBounds
import app.fling.VerticalFlingAnimation
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Pinching out below this scale stops; the image springs back to 1 when released. */
private const val MIN_SCALE = 0.5f

/**
 * What the content of one page of a zoomable pager is built in.
 */
class PagerItemScope(
    private val zoomState: RecommendBlockUpdater,
    private val page: Int,
    private val config: ZoomConfig,
    private val scope: CoroutineScope,
) {
    /**
     * Content whose intrinsic size is [size], fitted to the page height and centred. A double tap
     * zooms in around the tap, or back out; two fingers zoom and pan; a zoomed image also pans
     * with one finger and flings, always within its edges; a long press runs the config's action.
     * The zoom resets once another page is shown. At scale 1, or pushing past the edge of the
     * image, one finger is left to the pager.
     */
    @Composable
    fun ZoomableContent(size: Size, content: @Composable BoundsState.() -> Unit) {
        val bounds = rememberSaveable(saver = BoundsState.boundsSaver) { BoundsState() }
        bounds.boundsState.value = size
        LaunchedEffect(zoomState.currentPage) { pageSwitch(zoomState, page, bounds) }
        val density = LocalDensity.current
        val zoomed: @Composable () -> Unit = { bounds.content() }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(bounds) { detectDoubleTap(CallbackLambda(config, scope, bounds)) }
                .pointerInput(bounds, TapGestureHandler(config.onLongPress))
                .pointerInput(bounds) { detectZoomAndPan(bounds) },
            contentAlignment = Alignment.Center,
        ) {
            SlotContent(0, density, bounds, zoomed)(this, currentComposer, 0)
        }
    }

    /**
     * A second tap soon after a first one zooms at its position. Taps are watched before the
     * content sees them, so a content that takes taps still lets a double tap through; the second
     * tap is kept from the content.
     */
    private suspend fun PointerInputScope.detectDoubleTap(onDoubleTap: (Offset) -> Unit) {
        awaitEachGesture {
            val firstDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val firstUp = waitForUpOrCancellation(PointerEventPass.Initial) ?: return@awaitEachGesture
            // A first touch that moved is a drag, not a tap.
            if ((firstUp.position - firstDown.position).getDistance() > viewConfiguration.touchSlop) {
                return@awaitEachGesture
            }
            val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
                awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            } ?: return@awaitEachGesture
            secondDown.consume()
            val secondUp = waitForUpOrCancellation(PointerEventPass.Initial) ?: return@awaitEachGesture
            secondUp.consume()
            onDoubleTap(secondDown.position)
        }
    }

    /**
     * Two fingers zoom around their centre and pan; once zoomed, one finger pans too. Offsets
     * stay within the edges of the image at the current scale. When the fingers lift, a scale
     * past the limits animates back to them, otherwise the pan flings on.
     */
    private suspend fun PointerInputScope.detectZoomAndPan(state: BoundsState) = coroutineScope {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            launch(start = CoroutineStart.UNDISPATCHED) { StopAnimations(state) }
            val tracker = VelocityTracker()
            var panned = Offset.Zero
            var transformed = false
            do {
                val event = awaitPointerEvent()
                state.pointerCount = event.changes.count { it.pressed }
                val scale = state.scaleAnimatable.value
                val takesGesture = state.pointerCount > 1 || scale != 1f
                // Unspecified once the last finger has lifted.
                val centroid = event.calculateCentroid(useCurrent = true)
                if (!config.isZoomLocked() && takesGesture && centroid.isSpecified && event.changes.none { it.isConsumed }) {
                    val pan = event.calculatePan()
                    val newScale = (scale * event.calculateZoom()).coerceIn(MIN_SCALE, state.scaleFactor * 2f)
                    val ratio = newScale / scale
                    // The point under the fingers stays under them while the scale changes.
                    val x = (centroid.x - state.width / 2f) * (1f - ratio) + state.offsetXAnimatable.value * ratio + pan.x
                    val y = (centroid.y - state.height / 2f) * (1f - ratio) + state.offsetYAnimatable.value * ratio + pan.y
                    val boundsX = TopicClickLambda.boundsFor(newScale, state.width, state.scaledWidth)
                    val boundsY = TopicClickLambda.boundsFor(newScale, state.height, state.scaledHeight)
                    state.pendingOffset = centroid
                    if (pan != Offset.Zero) state.lastPosition = pan
                    panned += pan
                    tracker.addPosition(event.changes.first().uptimeMillis, panned)
                    val clampedX = TopicClickLambda.clampTo(x, boundsX)
                    // One finger pushing sideways at the image's edge is left to the pager, which
                    // turns the page; the zoom then resets.
                    val atEdge = state.pointerCount == 1 && clampedX == state.offsetXAnimatable.value && abs(pan.x) > abs(pan.y)
                    launch(start = CoroutineStart.UNDISPATCHED) {
                        state.scaleAnimatable.snapTo(newScale)
                        state.offsetXAnimatable.snapTo(clampedX)
                        state.offsetYAnimatable.snapTo(TopicClickLambda.clampTo(y, boundsY))
                    }
                    if (!atEdge) event.changes.forEach { if (it.positionChanged()) it.consume() }
                    transformed = true
                }
            } while (event.changes.any { it.pressed })
            if (transformed) {
                val velocity = tracker.calculateVelocity()
                launch { settle(state, velocity) }
            }
        }
    }

    private suspend fun settle(state: BoundsState, velocity: Velocity) {
        val scale = state.scaleAnimatable.value
        val target = when {
            scale < 1f -> 1f
            scale > state.scaleFactor -> state.scaleFactor
            else -> null
        }
        UpdateBounds(state)
        // Only a pan at an allowed scale flings; a scale past the limits settles instead.
        val pendingVelocity = Ref.ObjectRef<Velocity>()
        if (target == null) pendingVelocity.element = velocity
        coroutineScope {
            launch { HorizontalFlingAnimation(state, pendingVelocity, target) }
            launch { VerticalFlingAnimation(state, pendingVelocity, target) }
            if (target != null) launch { AnimateToValue(state, target) }
        }
    }
}
