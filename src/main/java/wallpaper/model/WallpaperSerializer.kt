/*
 * Reads and writes Wallpaper as six named elements with kotlinx.serialization, handing the tags
 * list to the serializer that Wallpaper.serializers[5] holds. deserialize either reads all six in
 * index order, when the decoder allows sequential decoding, or loops over element indexes and
 * records each one seen as a bit. In both cases it then passes that bitmask with the raw values to
 * a Wallpaper constructor. serialize always writes imageUrl, and writes every other element only
 * when it differs from its default or the format asks for defaults.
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

object WallpaperSerializer : GeneratedSerializer<Wallpaper> {
    /**
     * Six elements; index i sets bit 1 shl i in `seen`. Only imageUrl is marked false, matching it
     * being the one field without a default.
     */
    override val descriptor: SerialDescriptor = R5.k0_2("com.noncurious.wallpaper.model.Wallpaper", this, 6).apply {
        // The names are the JSON keys, and their order fixes the indexes used in childSerializers,
        // deserialize and serialize.
        j("id", true)
        j("imageUrl", false)
        j("createdAt", true)
        j("downloadCount", true)
        j("favoriteCount", true)
        j("tags", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = R5.i0_2.b_2

    /**
     * The order matches the descriptor's indexes: three strings, two ints, then the tags list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Wallpaper.serializers[5]!!.value as KSerializer<*>
    )

    /**
     * The cast assumes Wallpaper.serializers[5] is the List<RecommendTag> serializer, so the tags
     * must stay at index 5.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Wallpaper {
        val descriptor = descriptor
        val decode = decoder.beginStructure(descriptor)
        // Looked up once before decoding, so both decoding paths use the same list serializer.
        val tagsSerializer = Wallpaper.serializers[5]!!.value as DeserializationStrategy<List<RecommendTag>>

        // A field that never arrives stays null here, and the two counts stay 0.
        var id: String? = null
        var imageUrl: String? = null
        var createdAt: String? = null
        var downloadCount = 0
        var favoriteCount = 0
        var tags: List<RecommendTag>? = null
        var seen = 0

        // In sequential mode the format supplies every element in index order, so no index loop
        // runs and all six bits are set: 63 = 0b111111.
        if (decode.decodeSequentially()) {
            id = decode.decodeStringElement(descriptor, 0)
            imageUrl = decode.decodeStringElement(descriptor, 1)
            createdAt = decode.decodeStringElement(descriptor, 2)
            downloadCount = decode.decodeIntElement(descriptor, 3)
            favoriteCount = decode.decodeIntElement(descriptor, 4)
            tags = decode.decodeSerializableElement(descriptor, 5, tagsSerializer, null)
            seen = 63
        } else {
            var shouldContinue = true

            // Elements may come in any order or be absent; DECODE_DONE ends the loop.
            while (shouldContinue) {
                when (val index = decode.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        id = decode.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        imageUrl = decode.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        createdAt = decode.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        downloadCount = decode.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        favoriteCount = decode.decodeIntElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        // Any tags read earlier for this object are passed as the previous value.
                        tags = decode.decodeSerializableElement(descriptor, 5, tagsSerializer, tags)
                        seen = seen or 32
                    }
                    else -> throw N5.o_2(index)
                }
            }
        }

        // endStructure must follow the reads, whichever path ran.
        decode.endStructure(descriptor)

        // For example, JSON holding only imageUrl and tags gives seen = 2 or 32 = 34, with id and
        // createdAt still null.
        return Wallpaper(seen, id, imageUrl, createdAt, downloadCount, favoriteCount, tags)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Wallpaper) {
        val descriptor = descriptor
        val out = encoder.beginStructure(descriptor)

        // Defaults are left out unless the format encodes them; imageUrl is always written.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            out.encodeStringElement(descriptor, 0, value.id)
        }
        out.encodeStringElement(descriptor, 1, value.imageUrl)
        // An empty createdAt counts as its default, as an empty id does.
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.createdAt != "") {
            out.encodeStringElement(descriptor, 2, value.createdAt)
        }
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.downloadCount != 0) {
            out.encodeIntElement(descriptor, 3, value.downloadCount)
        }
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.favoriteCount != 0) {
            out.encodeIntElement(descriptor, 4, value.favoriteCount)
        }
        // An empty tags list counts as the default and is skipped.
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.tags != emptyList<RecommendTag>()) {
            out.encodeSerializableElement(descriptor, 5, Wallpaper.serializers[5]!!.value as SerializationStrategy<List<RecommendTag>>, value.tags)
        }

        out.endStructure(descriptor)
    }
}
