// Stand-in for Coil's empty strong memory cache (internal there): it keeps no image.
package r2

import T5.A_2
import x.f

class c(@Suppress("UNUSED_PARAMETER") weakCache: A_2) : f {
    override val maxSize: Long = 0L
}
