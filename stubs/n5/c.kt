// Alias: kotlin.reflect.KClass under its minified name.
package n5

typealias c = kotlin.reflect.KClass<*>
