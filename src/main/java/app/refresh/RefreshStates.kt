package app.refresh

/**
 * The screens that compare with REFRESHING read the same states as app.wallpaper.state.RefreshStates.
 */
object RefreshStates {
    val REFRESHING = app.wallpaper.state.RefreshStates.Refreshing
}
