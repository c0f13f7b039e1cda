// Stand-in for OkHttp's internal RoutePlanner.Plan under its invented name.
package app.recommend

interface ScrollLoadCoroutine
