// Stand-in for the accessor that the Compose Multiplatform resources plugin generates for this
// module: readBytes reads a file of the module's composeResources from the class path.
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
