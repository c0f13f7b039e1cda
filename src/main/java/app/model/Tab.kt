/*
 * Gives the navigation routes the name Tab within app.model.
 */
package app.model

typealias Tab = navigation.AppRoute
