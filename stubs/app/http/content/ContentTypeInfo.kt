// Alias: Ktor's ContentType under its invented name.
package app.http.content

typealias ContentTypeInfo = io.ktor.http.ContentType
