/*
 * Re-exports the app's theme locals: an alias for the blur state and the current colours.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.LocalThemeState

val LocalBlurState = LocalThemeState

@Composable
fun appColors(): AppColors = LocalAppColors.current
