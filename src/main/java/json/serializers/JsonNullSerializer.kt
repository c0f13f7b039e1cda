/*
 * Encodes JsonNull as a null and accepts only a null literal when decoding, under an ENUM-kind
 * descriptor that has no elements.
 */
package json.serializers

import U3.N_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull

object JsonNullSerializer : KSerializer<JsonNull> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM) {}

    override fun deserialize(decoder: Decoder): JsonNull {
        N_2.b(decoder)
        // A true result means a non-null value follows, so it is rejected before decodeNull
        // consumes the literal.
        if (decoder.decodeNotNullMark()) throw T5.p_2("Expected 'null' literal", 0)
        decoder.decodeNull()
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        N_2.c(encoder)
        encoder.encodeNull()
    }
}
