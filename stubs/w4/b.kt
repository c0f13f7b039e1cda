// Alias: Ktor's HttpResponse under its minified name.
package w4

typealias b = io.ktor.client.statement.HttpResponse
