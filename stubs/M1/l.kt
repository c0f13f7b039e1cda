// Stand-in for kotlinx.serialization's internal SerializersModuleBuilder registrations; hands on to its public calls.
package M1

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleBuilder

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class l(@JvmField val builder: SerializersModuleBuilder) {
    fun f(kClass: n5.c, provider: U5.ContextualProvider, allowOverwrite: Boolean) {
        builder.contextual(kClass as KClass<Any>) { args -> provider.invoke(args) }
    }

    fun d(baseClass: n5.c, provider: Function1<*, *>, allowOverwrite: Boolean) {
        builder.polymorphicDefaultSerializer(baseClass as KClass<Any>, provider as (Any) -> SerializationStrategy<Any>?)
    }

    fun c(baseClass: n5.c, provider: Function1<*, *>, allowOverwrite: Boolean) {
        builder.polymorphicDefaultDeserializer(baseClass as KClass<Any>, provider as (String?) -> DeserializationStrategy<Any>?)
    }

    fun e(baseClass: n5.c, actualClass: n5.c, serializer: KSerializer<*>, allowOverwrite: Boolean) {
        builder.polymorphic(baseClass as KClass<Any>, actualClass as KClass<Any>, serializer as KSerializer<Any>)
    }
}
