// Alias: javax.inject's Provider, written once as provide.ValueSource.
package sources

typealias Source<T> = provide.ValueSource<T>
