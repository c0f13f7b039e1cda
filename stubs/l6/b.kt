// Stand-in for an R8-merged helper class; each member hands on to the library call it replaced.
package l6

import okio.BufferedSource
import okio.Source
import okio.buffer

object b {
    /** okio's Source.buffer(). */
    @JvmStatic
    fun c(source: Source): BufferedSource = source.buffer()
}
