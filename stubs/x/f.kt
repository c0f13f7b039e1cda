// Stand-in for Coil's strong memory cache (internal there): how many bytes of images it keeps.
package x

interface f {
    val maxSize: Long
}
