// Alias: kotlin.reflect.KClass under its invented name.
package reflection

typealias ClassRef = kotlin.reflect.KClass<*>
