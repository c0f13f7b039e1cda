// Alias: Koin's Scope under its minified name; b is its get(KClass, qualifier).
package H6

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

typealias a_2 = Scope

fun Scope.b(clazz: KClass<*>, qualifier: Qualifier?): Any? = get(clazz, qualifier)
