/*
 * Converts ApiError to and from a two-element structure, errorCode at index 0 and msg at index 1,
 * through the kotlinx.serialization encoder and decoder. Decoding records which elements arrived
 * in the `seen` bitmask and hands that mask to ApiError's secondary constructor, which checks that
 * both bits are set. Encoding always writes both fields.
 */
package wallpaper.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ApiErrorSerializer : GeneratedSerializer<ApiError> {
    override val descriptor: SerialDescriptor = R5.k0_2("com.noncurious.wallpaper.model.ApiError", this, 2).apply {
        j("errorCode", false)
        j("msg", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = R5.i0_2.b_2

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        String.serializer()
    )

    /**
     * There are two paths. A decoder in sequential mode supplies the elements in index order, so
     * both are read directly and seen is set to 3. Otherwise indices are pulled one at a time
     * until DECODE_DONE. For example, input holding only msg yields seen = 2; since 2 and 3 = 2,
     * which differs from 3, the constructor's check fires.
     */
    override fun deserialize(decoder: Decoder): ApiError {
        val descriptor = descriptor
        val decode = decoder.beginStructure(descriptor)

        var errorCode = 0
        var msg: String? = null
        var seen = 0

        if (decode.decodeSequentially()) {
            errorCode = decode.decodeIntElement(descriptor, 0)
            msg = decode.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var shouldContinue = true

            while (shouldContinue) {
                val index = decode.decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        val had = seen or 1

                        errorCode = decode.decodeIntElement(descriptor, 0)
                        seen = had
                    }

                    1 -> {
                        val had = seen or 2

                        msg = decode.decodeStringElement(descriptor, 1)
                        seen = had
                    }

                    else -> throw N5.o_2(index)
                }
            }
        }

        decode.endStructure(descriptor)

        return ApiError(
            seen,
            errorCode,
            msg
        )
    }

    /**
     * Writes both elements unconditionally, with no skipping of defaults, because neither field
     * has one.
     */
    override fun serialize(encoder: Encoder, value: ApiError) {
        val descriptor = descriptor
        val out = encoder.beginStructure(descriptor)

        out.encodeIntElement(descriptor, 0, value.errorCode)
        out.encodeStringElement(descriptor, 1, value.msg)
        out.endStructure(descriptor)
    }
}
