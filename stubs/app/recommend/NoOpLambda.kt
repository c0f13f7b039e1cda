// Stand-in for OkHttp's internal RoutePlanner under invented member names.
package app.recommend

import app.recommend.block.RecommendBlockUpdater
import app.web.PageUrl
import app.web.TargetConfig

interface NoOpLambda {
    fun getTargetOrEnableGradeSides(): TargetConfig
    fun getTopicId(): RecommendBlockUpdater
    fun loadRecommendBlocks(): ScrollLoadCoroutine?
    fun onNestedFling(url: PageUrl): Boolean
    fun loadMoreByCached(request: RecommendContentLambda?): Boolean
    fun reset(): Boolean
}
