package app.theme

/**
 * The screens' glass blur reads the theme's haze state under this name as well.
 */
val LocalBlurState = LocalThemeState
