// Stand-in for compottie's track matte mode serializer: the mode is written as its number.
package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MaskSerializer : KSerializer<Mask> {
    override val descriptor = PrimitiveSerialDescriptor("model.Mask", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Mask) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): Mask = Mask(decoder.decodeInt())
}
