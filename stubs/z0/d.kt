// Stand-in for an R8-merged helper class: b is kotlin's addSuppressed.
package z0

object d {
    @JvmStatic
    fun b(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)
}
