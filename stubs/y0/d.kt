// Stand-in for the hash spreading of Guava's hash tables (package-private there), under its minified name.
package y0

object d {
    /** Spreads the bits of a hash code so that nearby codes land in different slots. */
    @JvmStatic
    fun k(hashCode: Int): Int = 0x1b873593 * Integer.rotateLeft(hashCode * -0x3361d2af, 15)
}
