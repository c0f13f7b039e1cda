// Stand-in for OkHttp's internal RealRoutePlanner under invented member names.
package app.recommend

import okhttp3.HttpUrl
import okhttp3.Address

class TopicClickLambda(@JvmField val target: Address) {
    @JvmField
    val blockUpdater = ArrayDeque<ScrollLoadCoroutine>()

    @JvmField
    val loader = Call()

    fun loadBlocks(): ScrollLoadCoroutine? = blockUpdater.removeFirstOrNull()

    fun acceptsUrl(url: HttpUrl): Boolean = url.host == target.url.host && url.port == target.url.port

    fun canLoadMore(connection: RecommendContentLambda?): Boolean = blockUpdater.isNotEmpty()

    /** The planner's call. */
    class Call {
        @JvmField
        var stopped = false

        fun isStopped(): Boolean = stopped
    }
}
