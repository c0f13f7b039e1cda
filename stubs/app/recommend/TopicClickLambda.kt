// Stand-in for OkHttp's internal RealRoutePlanner under invented member names.
package app.recommend

import app.recommend.block.RecommendBlockUpdater
import app.web.PageUrl
import app.web.TargetConfig

class TopicClickLambda(@JvmField val target: TargetConfig) {
    @JvmField
    val blockUpdater = RecommendBlockUpdater()

    @JvmField
    val loader = Call()

    fun loadBlocks(): ScrollLoadCoroutine? = blockUpdater.removeFirstOrNull()

    fun acceptsUrl(url: PageUrl): Boolean = url.host == target.url.host && url.port == target.url.port

    fun canLoadMore(connection: RecommendContentLambda?): Boolean = blockUpdater.isNotEmpty()

    /** The planner's call. */
    class Call {
        @JvmField
        var stopped = false

        fun isStopped(): Boolean = stopped
    }
}
