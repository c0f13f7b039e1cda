package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Runs [onForeground] each time the app comes to the foreground and [onBackground] each time it
 * leaves it. Screens of the app covering one another do not count, and neither does recreating
 * the screen that holds this effect.
 */
@Composable
fun AdEffect(onForeground: () -> Unit, onBackground: () -> Unit) {
    val currentOnForeground by rememberUpdatedState(onForeground)
    val currentOnBackground by rememberUpdatedState(onBackground)
    val recreated = rememberSaveable { mutableStateOf(false) }
    DisposableEffect(Unit) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // A new observer is told at once of a start that has already happened. When the screen is
        // only being recreated, that start is not a return to the foreground.
        var skipStart = recreated.value && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        recreated.value = true
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> if (skipStart) skipStart = false else currentOnForeground()
                Lifecycle.Event.ON_STOP -> currentOnBackground()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
