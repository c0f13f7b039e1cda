// Alias: Ktor's ContentType.match under its minified member name b.
package z4

import io.ktor.http.ContentType

fun ContentType.b(pattern: ContentType): Boolean = match(pattern)
