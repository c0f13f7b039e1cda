/*
 * Names the four routes by position, in navBars' order of items.
 */
package app.route

import navigation.AppRoute

typealias FirstRoute = AppRoute.Recommend
typealias SecondRoute = AppRoute.Search
typealias ThirdRoute = AppRoute.Topic
typealias FourthRoute = AppRoute.Wallpaper
