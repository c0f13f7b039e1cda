/*
 * Maps Recommend to a nine-element structure in constructor order, and back. deserialize gathers
 * each element into a local and sets one bit per element in `seen` (id = 1 up to wallpapers =
 * 256). It then passes them all to Recommend's bitmask constructor, which substitutes defaults for
 * clear bits and checks the type bit. serialize skips any field equal to its default unless the
 * encoder asks for defaults, so both sides agree on the defaults "", null, -1 and empty lists.
 */
package wallpaper.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object RecommendSerializer : GeneratedSerializer<Recommend> {
    /**
     * The element names and their order here fix the indices used by every when-branch and bit
     * below. type is the only element registered with false.
     */
    override val descriptor: SerialDescriptor = R5.k0_2("com.noncurious.wallpaper.model.Recommend", this, 9).apply {
        j("id", true)
        j("name", true)
        j("desc", true)
        j("style", true)
        j("type", false)
        j("updatedAt", true)
        j("sortIndex", true)
        j("topics", true)
        j("wallpapers", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = R5.i0_2.b_2

    /**
     * The order must match the descriptor indices. The last two entries force the lazy list
     * serializers, so slots 7 and 8 of Recommend.serializers must not be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Recommend.serializers

        return arrayOf<KSerializer<*>>(
            String.serializer(), // id
            String.serializer(), // name
            String.serializer(), // desc
            String.serializer(), // style
            AdHolder, // type
            LocalDateTimeIso8601Serializer.nullable, // updatedAt, nullable
            Int.serializer(), // sortIndex
            serializers[7]!!.value as KSerializer<*>, // topics
            serializers[8]!!.value as KSerializer<*>  // wallpapers
        )
    }

    override fun deserialize(decoder: Decoder): Recommend {
        val descriptor = descriptor
        val decode = decoder.beginStructure(descriptor)

        val serializers = Recommend.serializers

        var id: String? = null

        var name: String? = null

        var desc: String? = null

        var style: String? = null

        var type: RecommendType? = null

        var updatedAt: LocalDateTime? = null

        // Starts at 0, but if the sortIndex element is absent, bit 64 stays clear and the
        // constructor substitutes -1 instead.
        var sortIndex = 0

        var topics: List<Topic>? = null

        var wallpapers: List<Wallpaper>? = null

        var seen = 0

        // In sequential mode every element arrives in index order, so all nine are read and seen
        // becomes 511, with all bits from 1 through 256 set.
        if (decode.decodeSequentially()) {
            id = decode.decodeStringElement(descriptor, 0)
            name = decode.decodeStringElement(descriptor, 1)
            desc = decode.decodeStringElement(descriptor, 2)
            style = decode.decodeStringElement(descriptor, 3)

            // Null is passed as the previous value because nothing has been decoded yet on this
            // path.
            type =
                decode.decodeSerializableElement(descriptor, 4, AdHolder, null) as RecommendType
            updatedAt =
                decode.decodeNullableSerializableElement(descriptor, 5, LocalDateTimeIso8601Serializer, null) as LocalDateTime?
            sortIndex = decode.decodeIntElement(descriptor, 6)
            topics = decode.decodeSerializableElement(descriptor, 7, serializers[7]!!.value as DeserializationStrategy<*>, null) as List<Topic>
            wallpapers = decode.decodeSerializableElement(descriptor, 8, serializers[8]!!.value as DeserializationStrategy<*>, null) as List<Wallpaper>
            seen = 511
        } else {
            var shouldContinue = true

            while (shouldContinue) {
                // Any index above 8 is rejected.
                val index = decode.decodeElementIndex(descriptor)

                // Each branch records its bit. If an element appears twice, the later read
                // overwrites the earlier value, and for serializable elements the earlier value is
                // passed along as previousValue.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        val had = seen or 1

                        id = decode.decodeStringElement(descriptor, 0)
                        seen = had
                    }

                    1 -> {
                        val had = seen or 2

                        name = decode.decodeStringElement(descriptor, 1)
                        seen = had
                    }

                    2 -> {
                        val had = seen or 4

                        desc = decode.decodeStringElement(descriptor, 2)
                        seen = had
                    }

                    3 -> {
                        val had = seen or 8

                        style = decode.decodeStringElement(descriptor, 3)
                        seen = had
                    }

                    4 -> {
                        val had = seen or 16

                        type =
                            decode.decodeSerializableElement(descriptor, 4, AdHolder, type) as RecommendType
                        seen = had
                    }

                    5 -> {
                        val had = seen or 32

                        updatedAt =
                            decode.decodeNullableSerializableElement(descriptor, 5, LocalDateTimeIso8601Serializer, updatedAt) as LocalDateTime?
                        seen = had
                    }

                    6 -> {
                        val had = seen or 64

                        sortIndex =
                            decode.decodeIntElement(descriptor, 6)
                        seen = had
                    }

                    7 -> {
                        val had = seen or 128

                        topics =
                            decode.decodeSerializableElement(descriptor, 7, serializers[7]!!.value as DeserializationStrategy<*>, topics) as List<Topic>
                        seen = had
                    }

                    8 -> {
                        val had = seen or 256

                        wallpapers =
                            decode.decodeSerializableElement(descriptor, 8, serializers[8]!!.value as DeserializationStrategy<*>, wallpapers) as List<Wallpaper>
                        seen = had
                    }

                    else -> throw N5.o_2(index)
                }
            }
        }

        decode.endStructure(descriptor)

        // Example: input with only type and name gives seen = 18 (16 + 2). The result keeps name
        // and type, and gets "" for id, desc and style, null for updatedAt, -1 for sortIndex and
        // empty lists.
        return Recommend(
            seen,
            id,
            name,
            desc,
            style,
            type,
            updatedAt,
            sortIndex,
            topics,
            wallpapers
        )
    }

    /**
     * Each optional field is written only when shouldEncodeElementDefault is true for it or its
     * value differs from its constructor default. type has no default and is always written.
     */
    override fun serialize(encoder: Encoder, value: Recommend) {
        val recommend = value

        val style = recommend.style
        val desc = recommend.desc
        val name = recommend.name
        val id = recommend.id

        val descriptor = descriptor

        val out = encoder.beginStructure(descriptor)

        val serializers = Recommend.serializers

        // Example: with defaults not encoded, a Recommend whose id is "" omits the id element.
        // Decoding then leaves bit 1 clear and restores "", so the round trip keeps the value.
        if (out.shouldEncodeElementDefault(descriptor, 0) || id != "") {
            out.encodeStringElement(descriptor, 0, id)
        }

        if (out.shouldEncodeElementDefault(descriptor, 1) || name != "") {
            out.encodeStringElement(descriptor, 1, name)
        }

        if (out.shouldEncodeElementDefault(descriptor, 2) || desc != "") {
            out.encodeStringElement(descriptor, 2, desc)
        }

        if (out.shouldEncodeElementDefault(descriptor, 3) || style != "") {
            out.encodeStringElement(descriptor, 3, style)
        }

        val type = recommend.type
        val wallpapers = recommend.wallpapers
        val topics = recommend.topics
        val sortIndex = recommend.sortIndex
        val updatedAt = recommend.updatedAt
        out.encodeSerializableElement(descriptor, 4, AdHolder, type)

        // The nullable encoder is needed because updatedAt may still be null when defaults are
        // being encoded.
        if (out.shouldEncodeElementDefault(descriptor, 5) || updatedAt != null) {
            out.encodeNullableSerializableElement(descriptor, 5, LocalDateTimeIso8601Serializer, updatedAt)
        }

        if (out.shouldEncodeElementDefault(descriptor, 6) || sortIndex != -1) {
            out.encodeIntElement(descriptor, 6, sortIndex)
        }

        // List equality compares contents, so any empty topics list counts as the default and is
        // skipped.
        if (out.shouldEncodeElementDefault(descriptor, 7) || topics != emptyList<Topic>()) {
            out.encodeSerializableElement(descriptor, 7, serializers[7]!!.value as SerializationStrategy<List<Topic>>, topics)
        }

        if (out.shouldEncodeElementDefault(descriptor, 8) || wallpapers != emptyList<Wallpaper>()) {
            out.encodeSerializableElement(descriptor, 8, serializers[8]!!.value as SerializationStrategy<List<Wallpaper>>, wallpapers)
        }

        out.endStructure(descriptor)
    }
}
