package app.wallpaper.screen

/**
 * The preview laid over a wallpaper in the viewer.
 */
enum class LockScreenPreviewContent {
    Empty,
    LockScreen,
    HomeScreen,
}
