// Alias: Ktor's Logging plugin under its minified name.
package r4

import io.ktor.client.plugins.logging.Logging

object A_2 {
    val c_3 = Logging
}
