// Alias: Ktor's ContentTypeMatcher under its minified name.
package z4

typealias g = io.ktor.http.ContentTypeMatcher
