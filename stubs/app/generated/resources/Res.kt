// Stand-in for the Compose Multiplatform resources accessor of this module (reads composeResources files).
package app.generated.resources

import android.app.ActivityThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Res {
    /** A file of the module's composeResources; the build bundles them as the app's raw resources, named as the file. */
    suspend fun readBytes(path: String): ByteArray = withContext(Dispatchers.IO) {
        val application = ActivityThread.currentApplication()
        val name = path.substringAfterLast('/').substringBeforeLast('.')
        val id = application.resources.getIdentifier(name, "raw", application.packageName)
        check(id != 0) { "Missing resource $path" }
        application.resources.openRawResource(id).use { it.readBytes() }
    }
}
