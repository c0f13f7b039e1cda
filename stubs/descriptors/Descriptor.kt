// Alias: kotlinx.serialization's SerialDescriptor under its invented name.
package descriptors

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
