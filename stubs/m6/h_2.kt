// Stand-in for okio's ResourceFileSystem (internal there): the class loader whose roots it serves,
// the file system they are on, and its root path f.
package m6

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

class h_2(@JvmField val c_3: ClassLoader, @JvmField val d: FileSystem) {
    companion object {
        @JvmField
        val f: Path = "/".toPath()
    }
}
