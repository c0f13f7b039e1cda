// Stand-in: Ktor's ClientHook under its minified name, whose install is named c here; install hands
// on to it.
package p4

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook

interface a_2<HookHandler> : ClientHook<HookHandler> {
    fun c(client: HttpClient, block: HookHandler)

    override fun install(client: HttpClient, handler: HookHandler) = c(client, handler)
}
