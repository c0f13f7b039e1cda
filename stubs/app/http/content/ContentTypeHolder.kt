// Stand-in for Ktor's ContentTypeMatcher with its check named matches; contains hands on to it.
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

interface ContentTypeHolder : ContentTypeMatcher {
    fun matches(contentType: ContentTypeInfo): Boolean

    override fun contains(contentType: ContentType): Boolean = matches(contentType)
}
