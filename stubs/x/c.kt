// Stand-in for Coil's memory cache over a strong and a weak cache (internal there); it hands on
// to a memory cache of the strong cache's size built by Coil.
package x

import T5.A_2
import coil3.memory.MemoryCache

class c(strongMemoryCache: f, @Suppress("UNUSED_PARAMETER") weakMemoryCache: A_2) :
    MemoryCache by MemoryCache.Builder().maxSizeBytes(strongMemoryCache.maxSize).strongReferencesEnabled(strongMemoryCache.maxSize > 0L).build()
