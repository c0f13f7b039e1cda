// Alias: Koin's Module under its minified name; a is indexPrimaryType.
package D6

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

typealias a_2 = Module

@OptIn(KoinInternalApi::class)
fun Module.a(instanceFactory: InstanceFactory<*>) {
    indexPrimaryType(instanceFactory)
}
