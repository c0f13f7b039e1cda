// Stand-in: ContentNegotiationConfig's converter registrations (b), which Ktor keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package q4

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

val ContentNegotiationConfig.b: MutableList<Any>
    get() = registrations as MutableList<Any>
