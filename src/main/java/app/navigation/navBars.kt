package app.navigation

import navigation.AppRoute

/**
 * The nav bar's items, in order; home is the start destination.
 */
object navBars {
    val home: AppRoute = AppRoute.Recommend
    val find: AppRoute = AppRoute.Search
    val textsList: AppRoute = AppRoute.Topic
    val settings: AppRoute = AppRoute.Wallpaper
}
