// Stand-in for an R8-merged class of Ktor's suspend lambdas; kind 2 is the response observer's
// default handler, which does nothing.
package app.network.plugin

import io.ktor.client.statement.HttpResponse

class PluginInterceptor(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
    }
}
