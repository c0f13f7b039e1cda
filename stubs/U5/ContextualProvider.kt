// Stand-in for kotlinx.serialization's internal ContextualProvider: how a contextual serializer is found for a class's type arguments.
package U5

import kotlinx.serialization.KSerializer

abstract class ContextualProvider {
    abstract fun invoke(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}
