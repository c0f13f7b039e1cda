// Alias: Ktor's ContentNegotiationConfig under its minified name; b is its converter registrations, which the library keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package q4

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

typealias b = ContentNegotiationConfig

val ContentNegotiationConfig.b: MutableList<Any>
    get() = registrations as MutableList<Any>
