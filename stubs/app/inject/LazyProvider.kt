// Stand-in for javax.inject's Provider as a factory takes its dependency.
package app.inject

fun interface LazyProvider {
    fun get(): Any?
}
