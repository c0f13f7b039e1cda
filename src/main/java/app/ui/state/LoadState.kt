/*
 * Lets code name the wallpaper refresh states as LoadState.
 */
package app.ui.state

typealias LoadState = app.wallpaper.state.RefreshStates
