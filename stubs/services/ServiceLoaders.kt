// Stand-in for an R8-merged holder of the providers a service loader found: the list itself.
package services

object ServiceLoaders {
    fun <T> fromList(providers: List<T>): List<T> = providers
}
