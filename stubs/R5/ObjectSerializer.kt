// Stand-in for kotlinx.serialization's ObjectSerializer (internal there): an object written as an
// empty structure, read back as the one instance.
package R5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

class ObjectSerializer<T : Any>(serialName: String, private val objectInstance: T, classAnnotations: Array<Annotation>) :
    KSerializer<T> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, StructureKind.OBJECT) {
        annotations = classAnnotations.toList()
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.beginStructure(descriptor).endStructure(descriptor)

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        // Unlike the library's ObjectSerializer, this reads an element index even when the decoder
        // decodes sequentially, where the library returns at once.
        val index = decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
        objectInstance
    }
}
