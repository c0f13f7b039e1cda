// Stand-in for Coil's strong memory cache of a given size (internal there).
package f4

import T5.A_2
import x.f

class b(override val maxSize: Long, @Suppress("UNUSED_PARAMETER") weakCache: A_2) : f
