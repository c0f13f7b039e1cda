// Stand-in for javax.inject's Provider.
package provide

interface ValueSource<T> {
    fun get(): T
}
