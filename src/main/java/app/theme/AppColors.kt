/*
 * Holds one theme palette: base colours, an unselected-tab colour, a red and two gradient lists.
 * Each extra read-only alias returns one of these stored values on every read, so the aliases
 * cannot drift from the base colours.
 */
package app.theme

import androidx.compose.ui.graphics.Color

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
) {
    // The screens read the palette under these names as well.
    val onSurface: Color get() = title
    val onBackground: Color get() = title
    val content: Color get() = title
    val contentColor: Color get() = title
    val text: Color get() = title
    val primaryText: Color get() = title
    val textPrimary: Color get() = title
    val black: Color get() = title
    val iconTint: Color get() = title
    val iconColor: Color get() = title
    val onSurfaceVariant: Color get() = subtitle
    val secondaryText: Color get() = subtitle
    val textSecondary: Color get() = subtitle
    val gray: Color get() = subtitle
    val outline: Color get() = border
    val divider: Color get() = border
    val container: Color get() = surface
    val cardBar: Color get() = surface
    /**
     * Reads the first gradient stop, so an empty textBrush makes primary, accent and textHighlight
     * throw NoSuchElementException; both shown palettes give 0xFF4983EF here.
     */
    val primary: Color get() = textBrush.first()
    val accent: Color get() = textBrush.first()
    val textHighlight: Color get() = textBrush.first()
    /**
     * Returns the textBrush list itself rather than a copy.
     */
    val accentColors: List<Color> get() = textBrush
}
