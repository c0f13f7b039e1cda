// Stand-in for OkHttp's internal RoutePlanner under invented member names.
package app.recommend

import okhttp3.HttpUrl
import okhttp3.Address

interface NoOpLambda {
    fun getTargetOrEnableGradeSides(): Address
    fun getTopicId(): ArrayDeque<ScrollLoadCoroutine>
    fun loadRecommendBlocks(): ScrollLoadCoroutine?
    fun onNestedFling(url: HttpUrl): Boolean
    fun loadMoreByCached(request: RecommendContentLambda?): Boolean
    fun reset(): Boolean
}
