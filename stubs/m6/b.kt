// Stand-in for okio's openZip (internal with a predicate there); it hands on to the public one.
package m6

import okio.FileSystem
import okio.Path
import okio.openZip

object b {
    @JvmStatic
    fun d(zipPath: Path, fileSystem: FileSystem, @Suppress("UNUSED_PARAMETER") predicate: (Any?) -> Boolean): FileSystem =
        fileSystem.openZip(zipPath)
}
