// Aliases: Ktor's internal BodyProgress hooks under their minified names: b is AfterReceiveHook, c is AfterRenderHook.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o4

import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent

object a_2 {
    val b: ClientHook<suspend (HttpResponse) -> HttpResponse?> = AfterReceiveHook
    val c: ClientHook<suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent?> = AfterRenderHook
}
