// Stand-in for an R8-merged helper class; each member hands on to the library call it replaced.
package B6

import R4.o_2

object c {
    /** kotlin.lazy(initializer). */
    @JvmStatic
    fun <T> i(initializer: () -> T): o_2<T> = object : o_2<T>, Lazy<T> by lazy(initializer) {}

    /** kotlin.lazy(mode, initializer). */
    @JvmStatic
    fun <T> h(mode: LazyThreadSafetyMode, initializer: () -> T): Any = lazy(mode, initializer)
}
