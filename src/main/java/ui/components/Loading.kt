/*
 * Plays a looping Lottie animation from the raw loading resource, sized and placed by the caller's
 * modifier.
 */
package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.R
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun Loading(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // Loops forever; the system animator duration scale is applied by Lottie
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Progress is passed as a lambda so it is read when the animation draws, and nothing is drawn
    // while the composition is still null.
    LottieAnimation(composition, { progress }, modifier)
}
