// Alias: Ktor's HttpMethod.Get under the name the first commit uses.
package methods

import io.ktor.http.HttpMethod

object RecommendTopicItemUpdater {
    val requestMethod = HttpMethod.Get
}
