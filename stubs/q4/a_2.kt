// Stand-in: the constructor of Ktor's internal ContentNegotiationConfig.ConverterRegistration under its minified name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ConverterRegistrations")

package q4

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.ContentConverter

fun a_2(converter: ContentConverter, contentTypeToSend: ContentType, contentTypeMatcher: ContentTypeMatcher): Any =
    ContentNegotiationConfig.ConverterRegistration(converter, contentTypeToSend, contentTypeMatcher)
