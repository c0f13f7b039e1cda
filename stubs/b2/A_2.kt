// Stand-in for an R8-merged helper class; each member hands on to the library call it replaced.
package b2

import okio.Path
import okio.Path.Companion.toPath

object A_2 {
    /** okio's String.toPath(normalize). */
    @JvmStatic
    fun k(path: String, normalize: Boolean): Path = path.toPath(normalize)
}
