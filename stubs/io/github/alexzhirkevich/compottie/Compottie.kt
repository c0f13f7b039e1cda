// Stand-ins for compottie's public composition API (its Android artifact is not served); each hands on to Airbnb's lottie-compose.
package io.github.alexzhirkevich.compottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

/** Where a composition comes from. */
sealed class LottieCompositionSpec {
    class JsonString(val jsonString: String) : LottieCompositionSpec()
}

/** The composition built from the spec once it is loaded; null until then or when loading fails. */
@Composable
fun rememberLottieComposition(spec: suspend () -> LottieCompositionSpec): State<LottieComposition?> {
    val composition = remember { mutableStateOf<LottieComposition?>(null) }
    LaunchedEffect(Unit) {
        val loaded = runCatching { spec() }.getOrNull()
        if (loaded is LottieCompositionSpec.JsonString) {
            composition.value = LottieCompositionFactory.fromJsonStringSync(loaded.jsonString, null).value
        }
    }
    return composition
}

@Composable
fun animateLottieCompositionAsState(composition: LottieComposition?, iterations: Int = 1): State<Float> =
    com.airbnb.lottie.compose.animateLottieCompositionAsState(composition = composition, iterations = iterations)

@Composable
fun rememberLottiePainter(composition: LottieComposition?, progress: () -> Float): Painter =
    com.airbnb.lottie.compose.rememberLottiePainter(composition = composition, progress = progress())
