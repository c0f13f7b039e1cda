/*
 * Checks offsetAnimation's double-tap zoom on a BoundsState, driven by a fake frame clock so the
 * animations finish at once. A tap at the page centre must end at scale 4 with no offset. A tap at
 * the corner of a fresh state must end with its offsets held at the largest values the zoomed
 * image allows.
 */
package app.wallpaper

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.fling.BoundsState
import app.zoompage.pager.offsetAnimation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppTest

@RunWith(RobolectricTestRunner::class)
class WallpaperTest : AppTest() {
    @Test
    fun aDoubleTapAtTheCentreZoomsWithoutPanningAndOneAtTheEdgeStaysInBounds() = runBlocking {
        // Animatable animations read the MonotonicFrameClock from the coroutine context, so this
        // object stands in for real frames.
        val clock = object : MonotonicFrameClock {
            var time = 0L
            // The pre-increment makes the first frame 16 ms and each later one 16 ms further on,
            // so time always advances and an animation reaches its end after a bounded number of
            // frames.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
        }
        withContext(clock) {
            // A 400x800 page showing a 200x400 image: fitted to the height it fills the page.
            val state = BoundsState().apply { containerSizeState.value = Size(400f, 800f); boundsState.value = Size(200f, 400f) }
            // The tap point is the container's centre, (400 / 2, 800 / 2), so the zoom has no
            // reason to pan.
            offsetAnimation(state, Offset(200f, 400f))
            // All three values go in one list, so a failure shows scale and both offsets together.
            assertEquals(listOf(4f, 0f, 0f), listOf(state.scaleAnimatable.value, state.offsetXAnimatable.value, state.offsetYAnimatable.value))
            offsetAnimation(state, Offset(200f, 400f))
            // A new state starts from scale 1, so the corner tap zooms in instead of acting on the
            // already-zoomed state above.
            val corner = BoundsState().apply { containerSizeState.value = Size(400f, 800f); boundsState.value = Size(200f, 400f) }
            offsetAnimation(corner, Offset(0f, 0f))
            // At 4x the image is 1600x3200: it may move 600 and 1200 from the centre, no further.
            assertEquals(listOf(600f, 1200f), listOf(corner.offsetXAnimatable.value, corner.offsetYAnimatable.value))
        }
    }
}
