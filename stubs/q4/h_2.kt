// Alias: Ktor's ContentNegotiation plugin under its minified name.
package q4

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

object h_2 {
    val d_3 = ContentNegotiation
}
