package app.wallpaper.zoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import app.ui.compose.ComposeLambdaAdapter
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The wallpaper filling its zoomable box; a tap runs [onTap] once the double-tap timeout has
 * passed, and a second touch before then (the zoom box's double tap) drops it. A click no touch
 * made (accessibility) runs it at once. The body is ComposeLambdaAdapter's image branch, which
 * every selector past 9 reaches.
 */
@Composable
fun WallpaperImage(painter: AsyncImagePainter, onTap: () -> Unit) {
    val scope = rememberCoroutineScope()
    val timeout = LocalViewConfiguration.current.doubleTapTimeoutMillis
    val pendingTap = remember { mutableStateOf<Job?>(null) }
    val touching = remember { mutableStateOf(false) }
    Box(Modifier.pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(false, PointerEventPass.Initial)
            pendingTap.value?.cancel()
            touching.value = true
            // The last pass: the image has taken the tap by then.
            while (awaitPointerEvent(PointerEventPass.Final).changes.any { it.pressed }) continue
            touching.value = false
        }
    }) {
        ComposeLambdaAdapter(10, {
            if (touching.value) pendingTap.value = scope.launch { delay(timeout); onTap() } else onTap()
        }, painter)(null, null, null)
    }
}
