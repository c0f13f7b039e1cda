// Stand-in for kotlinx.serialization's internal ContextualProvider.WithTypeArguments.
package U5

import kotlinx.serialization.KSerializer

/**
 * Takes any one-argument function, where the library's constructor is typed to take serializers
 * and return one.
 */
class b(@JvmField val provider: Function1<*, *>) : ContextualProvider() {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> =
        (provider as (List<KSerializer<*>>) -> KSerializer<*>)(typeArgumentsSerializers)
}
