// Alias: Ktor's HttpClient under its minified name.
package i4

typealias d = io.ktor.client.HttpClient
