// Alias: Ktor's DefaultRequest plugin under its minified name.
package o4

import io.ktor.client.plugins.DefaultRequest

object i {
    val b = DefaultRequest
}
