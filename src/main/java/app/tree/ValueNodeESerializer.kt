package app.tree

import app.model.OpaqueValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of [ValueNodeE]: name ("nm"), index ("ix"), value ("v"). The mask of the
 * fields read goes to its seen constructor.
 */
object ValueNodeESerializer : KSerializer<ValueNodeE> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.tree.ValueNodeE") {
        element("nm", String.serializer().descriptor, isOptional = true)
        element("ix", Int.serializer().descriptor, isOptional = true)
        element("v", OpaqueValue.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ValueNodeE) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.index)
        encodeNullableSerializableElement(descriptor, 2, OpaqueValue.serializer(), value.value)
    }

    override fun deserialize(decoder: Decoder): ValueNodeE = decoder.decodeStructure(descriptor) {
        var mask = 0
        var value: OpaqueValue? = null
        var name: String? = null
        var index: Int? = null
        while (true) {
            when (val element = decodeElementIndex(descriptor)) {
                0 -> {
                    name = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                    mask = mask or 1
                }
                1 -> {
                    index = decodeNullableSerializableElement(descriptor, 1, Int.serializer())
                    mask = mask or 2
                }
                2 -> {
                    value = decodeNullableSerializableElement(descriptor, 2, OpaqueValue.serializer())
                    mask = mask or 4
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown element index $element")
            }
        }
        ValueNodeE(mask, name, index, value)
    }
}
