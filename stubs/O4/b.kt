// Stand-in for an R8-merged helper function; it hands on to the library call it replaced.
package O4

import okio.BufferedSource
import java.io.InputStream

/** okio's BufferedSource.inputStream(), called with its default arguments. */
fun b(source: BufferedSource, @Suppress("UNUSED_PARAMETER") defaultMask: Int): InputStream = source.inputStream()
