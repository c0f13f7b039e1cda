// Stand-in for kotlinx.serialization's internal ContextDescriptor: a descriptor carrying the class it was captured for.
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class ContextualDescriptor(original: SerialDescriptor, @JvmField val serializableClass: KClass<*>) : SerialDescriptor by original
