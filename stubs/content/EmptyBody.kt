// Alias: Ktor's NullBody under its invented name.
package content

typealias EmptyBody = io.ktor.http.content.NullBody
