// Stand-in for Coil's RealDiskCache (internal there); it hands on to a disk cache built by Coil.
package cache

import coil3.disk.DiskCache
import okio.FileSystem
import okio.Path

class DiskCacheImpl(maxSize: Long, fileSystem: FileSystem, directory: Path) :
    DiskCache by DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSize).build()
