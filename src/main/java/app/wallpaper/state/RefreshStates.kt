package app.wallpaper.state

/**
 * Where a paged list is: at rest, loading a further page, or reloading from the first page.
 * LoadState and app.refresh.RefreshStates name the same states.
 */
enum class RefreshStates {
    Idle,
    Loading,
    Refreshing,
}
