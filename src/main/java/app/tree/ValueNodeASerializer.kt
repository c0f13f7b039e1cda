package app.tree

import app.model.ObjectValue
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
 * The serializer of [ValueNodeA]: value ("v"), name ("nm"), index ("ix"). The mask of the
 * fields read goes to its seen constructor.
 */
object ValueNodeASerializer : KSerializer<ValueNodeA> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.tree.ValueNodeA") {
        element("v", ObjectValue.serializer().descriptor, isOptional = true)
        element("nm", String.serializer().descriptor, isOptional = true)
        element("ix", Int.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ValueNodeA) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, ObjectValue.serializer(), value.value)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.index)
    }

    override fun deserialize(decoder: Decoder): ValueNodeA = decoder.decodeStructure(descriptor) {
        var mask = 0
        var value: ObjectValue? = null
        var name: String? = null
        var index: Int? = null
        while (true) {
            when (val element = decodeElementIndex(descriptor)) {
                0 -> {
                    value = decodeNullableSerializableElement(descriptor, 0, ObjectValue.serializer())
                    mask = mask or 1
                }
                1 -> {
                    name = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                    mask = mask or 2
                }
                2 -> {
                    index = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                    mask = mask or 4
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown element index $element")
            }
        }
        ValueNodeA(mask, value, name, index)
    }
}
