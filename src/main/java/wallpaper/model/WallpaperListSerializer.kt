/*
 * Maps WallpaperList to a two-element structure, wallpapers at index 0 and hasNextPage at index 1,
 * and back. Decoding sets bit 1 or 2 of `seen` for each element present and hands the mask to
 * WallpaperList's constructor, which fills in an empty list or false for clear bits. Encoding
 * skips either field when it equals that default, unless the encoder asks for defaults.
 */
package wallpaper.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object WallpaperListSerializer : GeneratedSerializer<WallpaperList> {
    override val descriptor: SerialDescriptor = R5.k0_2("com.noncurious.wallpaper.model.WallpaperList", this, 2).apply {
        j("wallpapers", true)
        j("hasNextPage", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = R5.i0_2.b_2

    /**
     * Slot 0 of WallpaperList.serializers must be non-null, since it is forced here and in both
     * directions below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WallpaperList.serializers[0]!!.value as KSerializer<*>,
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): WallpaperList {
        val descriptor = descriptor
        val decode = decoder.beginStructure(descriptor)

        val serializers = WallpaperList.serializers

        var wallpapers: List<Wallpaper>? = null

        var hasNextPage = false

        var seen = 0

        if (decode.decodeSequentially()) {
            wallpapers =
                decode.decodeSerializableElement(descriptor, 0, serializers[0]!!.value as DeserializationStrategy<*>, null) as List<Wallpaper>
            hasNextPage = decode.decodeBooleanElement(descriptor, 1)
            // Both elements were read, so both bits are set: 1 + 2 = 3.
            seen = 3
        } else {
            var shouldContinue = true

            while (shouldContinue) {
                // Any index other than 0 or 1 is rejected.
                val index = decode.decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        val had = seen or 1

                        // A repeated wallpapers element passes the list decoded so far as
                        // previousValue.
                        wallpapers =
                            decode.decodeSerializableElement(descriptor, 0, serializers[0]!!.value as DeserializationStrategy<*>, wallpapers) as List<Wallpaper>
                        seen = had
                    }

                    1 -> {
                        val had = seen or 2

                        hasNextPage =
                            decode.decodeBooleanElement(descriptor, 1)
                        seen = had
                    }

                    else -> throw N5.o_2(index)
                }
            }
        }

        decode.endStructure(descriptor)

        return WallpaperList(
            seen,
            wallpapers,
            hasNextPage
        )
    }

    /**
     * Example: WallpaperList(emptyList(), false) with defaults not encoded writes an empty
     * structure. Decoding that yields seen = 0, and the constructor restores the same empty list
     * and false.
     */
    override fun serialize(encoder: Encoder, value: WallpaperList) {
        val wallpapers = value.wallpapers
        val hasNextPage = value.hasNextPage
        val descriptor = descriptor
        val serializers = WallpaperList.serializers
        val out = encoder.beginStructure(descriptor)

        if (out.shouldEncodeElementDefault(descriptor, 0) || wallpapers != emptyList<Wallpaper>()) {
            out.encodeSerializableElement(descriptor, 0, serializers[0]!!.value as SerializationStrategy<List<Wallpaper>>, wallpapers)
        }

        // Because false is its default, hasNextPage is written only when true, unless defaults are
        // encoded.
        if (out.shouldEncodeElementDefault(descriptor, 1) || hasNextPage) {
            out.encodeBooleanElement(descriptor, 1, hasNextPage)
        }

        out.endStructure(descriptor)
    }
}
