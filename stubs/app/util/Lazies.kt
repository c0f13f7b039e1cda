// Alias: kotlin's lazy under its invented name.
package app.util

object Lazies {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
