// Alias: Ktor's internal JsonContentTypeMatcher under its minified name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q4

import io.ktor.client.plugins.contentnegotiation.JsonContentTypeMatcher
import io.ktor.http.ContentTypeMatcher

object j {
    val a: ContentTypeMatcher = JsonContentTypeMatcher
}
