// Alias: kotlinx.coroutines' CoroutineDispatcher under its minified name.
package s5

typealias x_2 = kotlinx.coroutines.CoroutineDispatcher
