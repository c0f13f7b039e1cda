// Alias: Ktor's HttpClient, the class its default logger is named after.
package logowner

typealias LogOwner = io.ktor.client.HttpClient
