// Stand-in for OkHttp's internal RealConnection under its invented name (its route's URL).
package app.recommend

import okhttp3.HttpUrl

class RecommendContentLambda(@JvmField val url: HttpUrl)
