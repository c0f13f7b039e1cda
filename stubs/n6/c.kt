// Stand-in for an R8-merged lambda class picked by kind; kind 29 is ContentNegotiationConfig's default matcher, which matches the content type it holds.
package n6

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

class c(private val value: Any?, val kind: Int) : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean = contentType.match(value as ContentType)
}
