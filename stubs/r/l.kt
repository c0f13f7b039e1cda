// Stand-in for Coil's EXIF data (internal there): a whether the image is flipped, b its rotation.
package r

class l(@JvmField val a: Boolean, @JvmField val b: Int) {
    companion object {
        @JvmField
        val c = l(false, 0)
    }
}
