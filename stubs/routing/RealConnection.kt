// Stand-in for OkHttp's internal RealConnection (its route's URL).
package routing

import okhttp3.HttpUrl

class RealConnection(@JvmField val url: HttpUrl)
