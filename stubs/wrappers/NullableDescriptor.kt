// Stand-in for kotlinx.serialization's internal SerialDescriptorForNullable.
@file:OptIn(kotlinx.serialization.SealedSerializationApi::class)

package wrappers

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The serial name is the original's unchanged in this stub, unlike kotlinx.serialization, which
 * appends a question mark for the nullable descriptor.
 */
class NullableDescriptor(@JvmField val original: SerialDescriptor) : SerialDescriptor by original {
    override val isNullable: Boolean get() = true
}
