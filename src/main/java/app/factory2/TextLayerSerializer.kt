/*
 * Converts TextLayer objects to and from kotlinx.serialization encoders and decoders, describing a
 * layer as a structure of 18 named elements. The init block builds the descriptor once, and both
 * directions read it. deserialize reads the elements either in fixed order or through an
 * index-driven loop, records each element it reads as a bit in seenMask, and passes that mask to
 * the TextLayer constructor along with the values. serialize compares each element with a fixed
 * default value and omits it unless the value differs or the encoder asks for defaults; element 12
 * is always written. Elements 9, 11, 13 and 16 use serializers looked up from
 * TextLayer.childSerializers on every call.
 */
package app.factory2

import model.Mask
import model.MaskSerializer
import model.Transform
import model.TransformSerializer
import model.Value
import model.ValueSerializer
import d4.Shape
import d4.ShapeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import N5.o_2 as UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import R5.k0_2 as PluginGeneratedSerialDescriptor

/**
 * Serializer for TextLayer with 18 elements. An element's index is shared by the descriptor,
 * childSerializers, the decode branches, the seenMask bits and the encode calls. Reordering or
 * inserting a field therefore means changing all five together.
 */
object TextLayerSerializer : GeneratedSerializer<TextLayer> {
    /**
     * Assigned exactly once, at the end of init after all 18 elements exist; deserialize and
     * serialize copy it into a local before use.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count of 18 passed here matches the 18 addElement calls that follow, and each call's
        // position becomes the element index that decodeElementIndex returns and the encode calls
        // pass.
        val pluginClassDiscriminator = PluginGeneratedSerialDescriptor("5", this, 18)
        // The second argument is true for every element except "t" at index 12.
        pluginClassDiscriminator.addElement("ks", true)
        pluginClassDiscriminator.addElement("ind", true)
        pluginClassDiscriminator.addElement("ip", true)
        pluginClassDiscriminator.addElement("op", true)
        pluginClassDiscriminator.addElement("st", true)
        pluginClassDiscriminator.addElement("nm", true)
        pluginClassDiscriminator.addElement("sr", true)
        pluginClassDiscriminator.addElement("parent", true)
        pluginClassDiscriminator.addElement("hd", true)
        pluginClassDiscriminator.addElement("masksProperties", true)
        pluginClassDiscriminator.addElement("hasMask", true)
        pluginClassDiscriminator.addElement("ef", true)
        // This is the only element added with false, and element 12 is also the only one serialize
        // writes without a shouldEncodeElementDefault check.
        pluginClassDiscriminator.addElement("t", false)
        pluginClassDiscriminator.addElement("ao", true)
        pluginClassDiscriminator.addElement("tt", true)
        pluginClassDiscriminator.addElement("tp", true)
        pluginClassDiscriminator.addElement("td", true)
        pluginClassDiscriminator.addElement("bm", true)
        pluginClassDiscriminator.k(K3.b(14))
        // Published only after every element and the call above have been applied to the local, so
        // no reader sees a partly built descriptor.
        descriptor = pluginClassDiscriminator
    }
    /**
     * Array position equals element index. Entries 9, 11, 13 and 16 come from
     * TextLayer.childSerializers, the same serializers deserialize and serialize use for those
     * indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val layerSerializers = TextLayer.childSerializers
        // Elements 1, 2, 3, 4, 5, 7, 10, 14 and 15 get nullable wrappers so that they accept an
        // explicit null. Stretch (6) and hidden (8) use the plain Float and Boolean serializers
        // because deserialize reads them as primitives.
        val intSerializer = Int.serializer()
        val nullableInt = intSerializer.nullable
        val floatSerializer = Float.serializer()
        // Entries 9 and 16 are cast to KSerializer<Any> because .nullable needs a non-null type
        // argument. Entries 11 and 13 stay as they are, matching the non-nullable decode calls for
        // those indices.
        return arrayOf(
            TransformSerializer,
            nullableInt,
            floatSerializer.nullable,
            floatSerializer.nullable,
            floatSerializer.nullable,
            String.serializer().nullable,
            floatSerializer,
            intSerializer.nullable,
            Boolean.serializer(),
            (layerSerializers[9] as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            layerSerializers[11],
            ShapeSerializer,
            layerSerializers[13],
            MaskSerializer.nullable,
            intSerializer.nullable,
            (layerSerializers[16] as KSerializer<Any>).nullable,
            ValueSerializer
        )
    }
    /**
     * Builds a TextLayer from the decoder through one of two paths that fill the same locals.
     * After either path, the structure is closed and all locals plus seenMask go to the
     * constructor.
     */
    override fun deserialize(decoder: Decoder): TextLayer {
        val descriptor = this.descriptor
        // Both branches end at the endStructure call below; the only early exit is the
        // UnknownFieldException thrown for an unexpected index.
        val beginStructure = decoder.beginStructure(descriptor)
        // Read once here and reused for indices 9, 11, 13 and 16 in both branches.
        val layerSerializers = TextLayer.childSerializers
        // When the decoder reports sequential support, every element is read in index order with
        // no decodeElementIndex calls. Otherwise the loop asks for indices until it gets -1.
        val sequential = beginStructure.decodeSequentially()
        // Declared without initializers; each branch assigns every one before the constructor
        // call, which Kotlin's definite-assignment check enforces.
        var autoOrient: Boolean
        var blendMode: Value?
        var transform: Transform?
        var seenMask: Int
        var matte: Mask?
        var masksProperties: List<*>?
        var matteParent: Int?
        var startTime: Float?
        var parent: Int?
        var stretch: Float
        var name: String?
        var outPoint: Float?
        var hidden: Boolean
        var inPoint: Float?
        var index: Int?
        var timeRemap: Boolean?
        var shape: Shape?
        var effects: List<*>?
        var hasMask: Boolean?
        if (sequential) {
            // No value has been decoded yet, so every previous-value argument is null, or false
            // for autoOrient. The cast to the non-null Transform fails if the serializer yields
            // null.
            transform = beginStructure.decodeSerializableElement(
                descriptor,
                0,
                TransformSerializer,
                null
            ) as Transform
            // The nullable variants let the input carry an explicit null for these elements
            // instead of a value.
            index =
                beginStructure.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null) as Int?
            inPoint =
                beginStructure.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), null) as Float?
            outPoint =
                beginStructure.decodeNullableSerializableElement(descriptor, 3, Float.serializer(), null) as Float?
            startTime =
                beginStructure.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), null) as Float?
            name =
                beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null) as String?
            stretch = beginStructure.decodeFloatElement(descriptor, 6)
            parent =
                beginStructure.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null) as Int?
            hidden = beginStructure.decodeBooleanElement(descriptor, 8)
            // Uses the serializer at index 9 of TextLayer.childSerializers, the same one
            // childSerializers reports for this element.
            masksProperties =
                beginStructure.decodeNullableSerializableElement(descriptor, 9, layerSerializers[9], null) as List<*>?
            hasMask =
                beginStructure.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null) as Boolean?
            effects = beginStructure.decodeSerializableElement(descriptor, 11, layerSerializers[11], null) as List<*>?
            shape = beginStructure.decodeSerializableElement(descriptor, 12, ShapeSerializer, null) as Shape?
            autoOrient = beginStructure.decodeSerializableElement(descriptor, 13, layerSerializers[13], false) as Boolean
            // Together with the reads above, this covers indices 0 to 17 in order. seenMask is
            // then set to 262143, which is 2^18 - 1 with the low 18 bits set, marking every
            // element as read.
            matte = beginStructure.decodeNullableSerializableElement(descriptor, 14, MaskSerializer, null) as Mask?
            matteParent =
                beginStructure.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), null) as Int?
            timeRemap =
                beginStructure.decodeNullableSerializableElement(descriptor, 16, layerSerializers[16], null) as Boolean?
            blendMode = beginStructure.decodeSerializableElement(descriptor, 17, ValueSerializer, null) as Value?
            seenMask = 262143
        } else {
            // Cleared by the -1 branch, which is the only normal way out of the loop.
            var decoding = true
            // These placeholders are what the constructor receives for elements that never appear.
            // For example, stretch stays 0.0f and hidden stays false, and seenMask, starting at 0,
            // shows which values were actually read.
            stretch = 0.0f
            outPoint = null
            matteParent = null
            timeRemap = null
            blendMode = null
            effects = null
            hasMask = null
            masksProperties = null
            name = null
            shape = null
            parent = null
            startTime = null
            transform = null
            index = null
            autoOrient = false
            hidden = false
            matte = null
            inPoint = null
            seenMask = 0
            while (decoding) {
                // Indices may arrive in any order and may repeat. A repeated element is decoded
                // again with its current value passed as the previous value, and ORing its bit
                // again changes nothing.
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                // -1 ends the loop, and any index outside 0 to 17 throws UnknownFieldException
                // carrying that index.
                when (decodeElementIndex) {
                    -1 -> decoding = false
                    0 -> {
                        transform =
                            beginStructure.decodeSerializableElement(
                                descriptor,
                                0,
                                TransformSerializer,
                                transform
                            ) as Transform
                        // Index i sets bit 2^i: "ks" sets 1, "nm" at index 5 sets 32, and "bm" at
                        // index 17 sets 131072.
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        index =
                            beginStructure.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                Int.serializer(),
                                index
                            ) as Int?
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        inPoint =
                            beginStructure.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                Float.serializer(),
                                inPoint
                            ) as Float?
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        outPoint =
                            beginStructure.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                Float.serializer(),
                                outPoint
                            ) as Float?
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        startTime = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Float.serializer(),
                            startTime
                        ) as Float?
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        name =
                            beginStructure.decodeNullableSerializableElement(
                                descriptor,
                                5,
                                String.serializer(),
                                name
                            ) as String?
                        seenMask = seenMask or 32
                    }
                    // A primitive Float read takes no previous value and cannot produce null, so a
                    // second occurrence simply replaces the first.
                    6 -> {
                        stretch =
                            beginStructure.decodeFloatElement(descriptor, 6)
                        seenMask = seenMask or 64
                    }
                    7 -> {
                        parent = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            Int.serializer(),
                            parent
                        ) as Int?
                        seenMask = seenMask or 128
                    }
                    // Like stretch, a primitive read; the last occurrence wins.
                    8 -> {
                        hidden = beginStructure.decodeBooleanElement(descriptor, 8)
                        seenMask = seenMask or 256
                    }
                    9 -> {
                        masksProperties = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            layerSerializers[9],
                            masksProperties
                        ) as List<*>?
                        seenMask = seenMask or 512
                    }
                    10 -> {
                        hasMask = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            Boolean.serializer(),
                            hasMask
                        ) as Boolean?
                        seenMask = seenMask or 1024
                    }
                    // Uses the non-nullable decode call, matching the non-nullable serializer that
                    // childSerializers reports at index 11.
                    11 -> {
                        effects = beginStructure.decodeSerializableElement(
                            descriptor,
                            11,
                            layerSerializers[11],
                            effects
                        ) as List<*>?
                        seenMask = seenMask or 2048
                    }
                    // Element 12 is the one added with false to the descriptor; here it is decoded
                    // like any other element and its bit is set only if it appears.
                    12 -> {
                        shape =
                            beginStructure.decodeSerializableElement(
                                descriptor,
                                12,
                                ShapeSerializer,
                                shape
                            ) as Shape?
                        seenMask = seenMask or 4096
                    }
                    // The result is cast to a non-null Boolean, so this element cannot end up null
                    // even though the serializer comes from TextLayer.childSerializers.
                    13 -> {
                        autoOrient =
                            beginStructure.decodeSerializableElement(
                                descriptor,
                                13,
                                layerSerializers[13],
                                autoOrient
                            ) as Boolean
                        seenMask = seenMask or 8192
                    }
                    14 -> {
                        matte = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            MaskSerializer,
                            matte
                        ) as Mask?
                        seenMask = seenMask or 16384
                    }
                    15 -> {
                        matteParent = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            Int.serializer(),
                            matteParent
                        ) as Int?
                        seenMask = seenMask or 32768
                    }
                    16 -> {
                        timeRemap = beginStructure.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            layerSerializers[16],
                            timeRemap
                        ) as Boolean?
                        seenMask = seenMask or 65536
                    }
                    // Decoded as a Value object, whereas serialize builds the Value it writes from
                    // layer.blendModeByte.
                    17 -> {
                        blendMode =
                            beginStructure.decodeSerializableElement(
                                descriptor,
                                17,
                                ValueSerializer,
                                blendMode
                            ) as Value?
                        seenMask = seenMask or 131072
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure opened above, on both the sequential and the loop paths.
        beginStructure.endStructure(descriptor)
        // seenMask comes first, then the values in element order 0 to 17, so the argument order
        // must follow the descriptor indices.
        return TextLayer(
            seenMask,
            transform,
            index,
            inPoint,
            outPoint,
            startTime,
            name,
            stretch,
            parent,
            hidden,
            masksProperties,
            hasMask,
            effects,
            shape,
            autoOrient,
            matte,
            matteParent,
            timeRemap,
            blendMode
        )
    }
    /**
     * Writes each element in index order. An element is written when shouldEncodeElementDefault
     * returns true for its index or its value differs from that element's default; otherwise it is
     * left out, and decoding such output leaves its bit in seenMask clear.
     */
    override fun serialize(encoder: Encoder, layer: TextLayer) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val layerSerializers = TextLayer.childSerializers
        // Compared with a freshly built Transform() through !=, so Transform's equality decides. A
        // transform equal to the default is omitted.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || layer.transform != Transform()) {
            beginStructure.encodeSerializableElement(
                descriptor,
                0,
                TransformSerializer,
                layer.transform
            )
        }
        // For nullable elements the default is null. For example, index = 3 is written, while a
        // null index is written only when the encoder asks for defaults, and then as an explicit
        // null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || layer.index != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                layer.index
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || layer.inPoint != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                Float.serializer(),
                layer.inPoint
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || layer.outPoint != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                Float.serializer(),
                layer.outPoint
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || layer.startTime != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                4,
                Float.serializer(),
                layer.startTime
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || layer.name != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                layer.name
            )
        }
        // Float.compareTo is used rather than ==. Stretch 1.0f is omitted, while 1.5f, 0.0f or NaN
        // is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || layer.stretch.compareTo(1.0f) != 0) {
            beginStructure.encodeFloatElement(descriptor, 6, layer.stretch)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || layer.parent != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                7,
                Int.serializer(),
                layer.parent
            )
        }
        // The default is false, so hidden is written only when true or when defaults are
        // requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || layer.hidden) {
            beginStructure.encodeBooleanElement(descriptor, 8, layer.hidden)
        }
        // The cast is needed because TextLayer.childSerializers entries are star-projected and
        // cannot take a List<*> directly.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || layer.masksProperties != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                9,
                layerSerializers[9] as SerializationStrategy<List<*>>,
                layer.masksProperties
            )
        }
        // Same null-default rule as the other nullable elements; a hasMask of false is non-null
        // and is therefore written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || layer.hasMask != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                10,
                Boolean.serializer(),
                layer.hasMask
            )
        }
        // Compared by list equality with an empty list, so an effects list with no entries is
        // omitted and one with entries is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || layer.effects != emptyList<Any?>()) {
            beginStructure.encodeSerializableElement(
                descriptor,
                11,
                layerSerializers[11] as SerializationStrategy<List<*>>,
                layer.effects
            )
        }
        // Written every time with no default check, which matches element 12 being the only one
        // added with false to the descriptor.
        beginStructure.encodeSerializableElement(
            descriptor,
            12,
            ShapeSerializer,
            layer.shape
        )
        // autoOrient is written only when true, using the serializer at index 13 of
        // TextLayer.childSerializers.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || layer.autoOrient) {
            // The cast gives the star-projected entry a concrete Boolean type so that
            // encodeSerializableElement accepts layer.autoOrient.
            beginStructure.encodeSerializableElement(
                descriptor,
                13,
                layerSerializers[13] as SerializationStrategy<Boolean>,
                layer.autoOrient
            )
        }
        // The matte Mask is omitted when null; otherwise it goes through MaskSerializer, the same
        // serializer deserialize uses at index 14.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || layer.matte != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                14,
                MaskSerializer,
                layer.matte
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || layer.matteParent != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                15,
                Int.serializer(),
                layer.matteParent
            )
        }
        // The entry from index 16 of TextLayer.childSerializers is cast to Boolean, matching the
        // Boolean? cast that deserialize applies to this element.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16) || layer.timeRemap != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                16,
                layerSerializers[16] as SerializationStrategy<Boolean>,
                layer.timeRemap
            )
        }
        // A blendModeByte of 0 counts as the default and is omitted. Any other byte, such as 3, is
        // wrapped as Value(3) and written through ValueSerializer.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 17) || layer.blendModeByte != 0.toByte()) {
            beginStructure.encodeSerializableElement(
                descriptor,
                17,
                ValueSerializer,
                Value(layer.blendModeByte)
            )
        }
        // Closes the structure after up to 18 writes. Omitted elements leave no trace, so the
        // output carries only elements that differ from their defaults or that the encoder asked
        // to include.
        beginStructure.endStructure(descriptor)
    }
    /**
     * TextLayer has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
