// Alias: Ktor's DefaultRequest.DefaultRequestBuilder under its minified name; b is its url, a its headers.
package o4

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder

typealias g = DefaultRequest.DefaultRequestBuilder

val DefaultRequest.DefaultRequestBuilder.b: URLBuilder
    get() = url

val DefaultRequest.DefaultRequestBuilder.a: HeadersBuilder
    get() = headers
