// Alias: kotlinx.serialization's SerialDescriptor under its minified name.
package P5

typealias g = kotlinx.serialization.descriptors.SerialDescriptor
