// Stand-in for kotlinx.serialization's internal ContextualProvider.Argless.
package U5

import kotlinx.serialization.KSerializer

/**
 * Unlike the library's Argless, it has no equals comparing serializers.
 */
class a_2(@JvmField val serializer: KSerializer<*>) : ContextualProvider() {
    override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer
}
