// Stand-in for an R8-merged helper class filed under the measurement SDK's package; each member
// hands on to the served library call it replaced.
package com.google.android.gms.internal.measurement

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

object B1_2 {
    @JvmStatic
    suspend fun c(response: HttpResponse, charset: Charset): String = response.bodyAsText(charset)
}
