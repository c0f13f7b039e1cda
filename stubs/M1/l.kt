// Stand-in for kotlinx.serialization's internal SerializersModuleBuilder registrations; hands on to its public calls.
package M1

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * Each method here ignores allowOverwrite: the builder's public calls never overwrite, so a
 * clashing registration fails even when it is true.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class l(@JvmField val builder: SerializersModuleBuilder) {
    fun f(kClass: KClass<*>, provider: U5.ContextualProvider, allowOverwrite: Boolean) {
        builder.contextual(kClass as KClass<Any>) { args -> provider.invoke(args) }
    }

    fun d(baseClass: KClass<*>, provider: Function1<*, *>, allowOverwrite: Boolean) {
        builder.polymorphicDefaultSerializer(baseClass as KClass<Any>, provider as (Any) -> SerializationStrategy<Any>?)
    }

    fun c(baseClass: KClass<*>, provider: Function1<*, *>, allowOverwrite: Boolean) {
        builder.polymorphicDefaultDeserializer(baseClass as KClass<Any>, provider as (String?) -> DeserializationStrategy<Any>?)
    }

    fun e(baseClass: KClass<*>, actualClass: KClass<*>, serializer: KSerializer<*>, allowOverwrite: Boolean) {
        builder.polymorphic(baseClass as KClass<Any>, actualClass as KClass<Any>, serializer as KSerializer<Any>)
    }
}
