// Stand-in for OkHttp's factory of route planners (timeouts, retry and fast fallback, failed routes).
package routing

class ConnectionPlanner(
    @JvmField val scheduler: scheduling.TaskScheduler,
    @JvmField val connectTimeoutMillis: Int,
    @JvmField val readTimeoutMillis: Int,
    @JvmField val writeTimeoutMillis: Int,
    @JvmField val pingIntervalMillis: Int,
    @JvmField val retryOnFailure: Boolean,
    @JvmField val fastFallback: Boolean,
    @JvmField val failedRoutes: Any?,
)
