// Stand-in for compottie's blend mode serializer: the mode is written as its number.
package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSerializer : KSerializer<Value> {
    override val descriptor = PrimitiveSerialDescriptor("model.Value", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Value) = encoder.encodeInt(value.value)

    override fun deserialize(decoder: Decoder): Value = Value(decoder.decodeInt())
}
