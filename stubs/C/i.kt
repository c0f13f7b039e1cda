// Stand-in for an R8-merged holder of Coil's extras keys; b is the largest bitmap size.
package C

import coil3.Extras
import coil3.request.maxBitmapSize
import coil3.size.Size

object i {
    @JvmField
    val b: Extras.Key<Size> = Extras.Key.maxBitmapSize
}
