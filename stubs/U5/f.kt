// Stand-in for kotlinx.serialization's SerializersModuleCollector under its minified member names; the real members hand on to them.
package U5

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector

interface f : SerializersModuleCollector {
    fun b(kClass: KClass<*>, provider: Function1<*, *>)
    fun g(kClass: KClass<*>, provider: Function1<*, *>)
    fun h(kClass: KClass<*>, provider: Function1<*, *>)
    fun n(baseClass: KClass<*>, actualClass: KClass<*>, serializer: KSerializer<*>)
    fun r(kClass: KClass<*>, serializer: KSerializer<*>)

    override fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) =
        b(kClass, provider)

    /**
     * The library's default sends this through the provider form of contextual, but here it goes
     * to r, so b never sees a plain serializer.
     */
    override fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) = r(kClass, serializer)

    override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) =
        n(baseClass, actualClass, actualSerializer)

    override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?) =
        g(baseClass, defaultSerializerProvider)

    override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?) =
        h(baseClass, defaultDeserializerProvider)
}
