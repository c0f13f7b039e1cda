// Stand-in for an R8-merged helper class of Ktor's URLBuilder functions; b is takeFrom.
package z4

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

object E_2 {
    @JvmStatic
    fun b(builder: URLBuilder, url: String): URLBuilder = builder.takeFrom(url)
}
