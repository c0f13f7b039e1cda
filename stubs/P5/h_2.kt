// Stand-in for kotlinx.serialization's SerialDescriptorImpl (internal there): a descriptor built
// from its parts, k being the descriptors of its type parameters.
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package P5

import kotlinx.serialization.descriptors.SerialDescriptor

class h_2(private val descriptor: SerialDescriptor, @JvmField val k: Array<SerialDescriptor>) : SerialDescriptor by descriptor
