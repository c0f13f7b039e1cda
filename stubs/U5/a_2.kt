// Stand-in for kotlinx.serialization's internal ContextualProvider.Argless.
package U5

import kotlinx.serialization.KSerializer

class a_2(@JvmField val serializer: N5.b<*>) : ContextualProvider() {
    override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer
}
