// Stand-in for the Compose Multiplatform resources accessor of this module (reads composeResources files).
package app.generated.resources

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Res {
    suspend fun readBytes(path: String): ByteArray = withContext(Dispatchers.IO) {
        val stream = Res::class.java.classLoader!!.getResourceAsStream("composeResources/app.generated.resources/$path")
            ?: throw IllegalStateException("Missing resource $path")
        stream.use { it.readBytes() }
    }
}
