// Alias: Ktor's ContentType.Application under its minified name; a is Json.
package z4

import io.ktor.http.ContentType

object c {
    val a: ContentType = ContentType.Application.Json
}
