// Stand-in for kotlinx.serialization's SerialDescriptor.withContext (internal there): the
// descriptor of a polymorphic serializer, for its base class.
package P5

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

fun b(descriptor: SerialDescriptor, @Suppress("UNUSED_PARAMETER") context: KClass<*>): SerialDescriptor = descriptor
