package app.theme

import androidx.compose.ui.graphics.Color

/**
 * One palette per theme; AppTheme chooses lightColors or darkColors from the theme mode.
 */
data class AppColors(
    val background: Color,
    val surface: Color,
    val title: Color,
    val subtitle: Color,
    val border: Color,
    val tabTextUnSelect: Color,
    val red: Color,
    val textBrush: List<Color>,
    val surfaceBrush: List<Color>,
)
