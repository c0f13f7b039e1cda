/*
 * Converts ImageLayer values to and from any kotlinx.serialization format, using the short keys
 * listed in the descriptor; refId is the only element not marked optional. The descriptor,
 * childSerializers, both decode paths and serialize all use one index per element, from 0 to 17,
 * so adding or moving an element means changing each of them in step. deserialize gathers the
 * elements into local variables, records in a bit mask which indices it read, and passes that mask
 * as seen1 to the ImageLayer constructor. serialize writes an optional element only when it
 * differs from the value it is compared with, or when the encoder asks for defaults; it always
 * writes refId last.
 */
package app.factory2

import annotations.AnnotationImpl
import kotlinx.serialization.InternalSerializationApi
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
import model.Mask
import model.MaskSerializer
import model.Transform
import model.TransformSerializer
import model.Value
import model.ValueSerializer

/**
 * The casts only hold if the entries of ImageLayer.childSerializers at 1, 12, 14 and 16 carry the
 * types assumed here.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object ImageLayerSerializer : GeneratedSerializer<ImageLayer> {
    /**
     * The order of the addElement calls fixes the index that every decode and encode call below
     * uses, and the element count of 18 must match the number of calls. The string given to each
     * call is the key a keyed format such as JSON reads and writes, not the Kotlin property name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("2", ImageLayerSerializer, 18).apply {
        addElement("ks", isOptional = true)
        addElement("ao", isOptional = true)
        addElement("ind", isOptional = true)
        addElement("bm", isOptional = true)
        addElement("ip", isOptional = true)
        addElement("op", isOptional = true)
        addElement("st", isOptional = true)
        addElement("nm", isOptional = true)
        addElement("sr", isOptional = true)
        addElement("parent", isOptional = true)
        addElement("tt", isOptional = true)
        addElement("tp", isOptional = true)
        addElement("td", isOptional = true)
        addElement("hd", isOptional = true)
        addElement("masksProperties", isOptional = true)
        addElement("hasMask", isOptional = true)
        addElement("ef", isOptional = true)
        // This is the only addElement call without isOptional, so the descriptor reports refId as
        // required.
        addElement("refId")
        pushClassAnnotation(AnnotationImpl(9))
    }

    /**
     * Returns one serializer per element, in descriptor order. A .nullable wrapper marks an
     * element that may be written as an explicit null. Entries 8, 13 and 17 are plain Float,
     * Boolean and String serializers, and the decode and encode paths read and write those three
     * elements with primitive calls instead.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TransformSerializer, // Transform
            ImageLayer.childSerializers[1], //Boolean
            Int.serializer().nullable, // Index
            ValueSerializer, // Blend Mode
            Float.serializer().nullable, // In point
            Float.serializer().nullable, // Out point
            Float.serializer().nullable, // Start time
            String.serializer().nullable, // Name
            Float.serializer(), //Stretch
            Int.serializer().nullable, // Parent
            MaskSerializer.nullable, // Track matte mode
            Int.serializer().nullable, // TP
            (ImageLayer.childSerializers[12] as KSerializer<Any>).nullable, // TD
            Boolean.serializer(), // Hidden
            (ImageLayer.childSerializers[14] as KSerializer<Any>).nullable, // Masks properties
            Boolean.serializer().nullable, // Has mask
            ImageLayer.childSerializers[16], // Effects
            String.serializer(), // ref id
        )
    }

    /**
     * Reads one ImageLayer through whichever of the two decode paths the format offers. Both paths
     * fill the same locals, and both end with the same endStructure and constructor call.
     */
    override fun deserialize(decoder: Decoder): ImageLayer {
        val composite = decoder.beginStructure(descriptor)
        // Each local starts at a placeholder, which is passed to ImageLayer unchanged when its
        // element is absent. For example, if "sr" is missing, stretch stays 0.0f and bit 8 of the
        // mask stays clear.
        var transform: Transform? = null
        var autoOrient = false
        var index: Int? = null
        var blendMode: Value? = null
        var inPoint: Float? = null
        var outPoint: Float? = null
        var startTime: Float? = null
        var name: String? = null
        var stretch = 0.0f
        var parent: Int? = null
        var trackMatteMode: Mask? = null
        var tp: Int? = null
        var td: Boolean? = null
        var hidden = false
        var maskProperties: List<Any>? = null
        var hasMask: Boolean? = null
        var effects: List<Any>? = null
        var refId: String? = null
        // Bit i is set when element i was read. This mask is handed to ImageLayer as seen1.
        val flag: Int
        // decodeSequentially returns true only for formats that promise every element in index
        // order. Each element is then read exactly once, with no index lookup.
        if (composite.decodeSequentially()) {
            transform = composite.decodeSerializableElement(descriptor, 0, TransformSerializer, null)
            autoOrient = composite.decodeSerializableElement(
                descriptor,
                1,
                ImageLayer.childSerializers[1] as KSerializer<Boolean>,
                false
            )
            index = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            blendMode = composite.decodeSerializableElement(descriptor, 3, ValueSerializer, null)
            inPoint =
                composite.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), null)
            outPoint =
                composite.decodeNullableSerializableElement(descriptor, 5, Float.serializer(), null)
            startTime =
                composite.decodeNullableSerializableElement(descriptor, 6, Float.serializer(), null)
            name = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            // stretch, hidden and refId use the primitive element decoders because their entries
            // in childSerializers are not nullable.
            stretch = composite.decodeFloatElement(descriptor, 8)
            parent = composite.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), null)
            trackMatteMode =
                composite.decodeNullableSerializableElement(descriptor, 10, MaskSerializer, null)
            tp = composite.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), null)
            td = composite.decodeNullableSerializableElement(
                descriptor,
                12,
                ImageLayer.childSerializers[12] as KSerializer<Boolean>,
                null
            )
            hidden = composite.decodeBooleanElement(descriptor, 13)
            maskProperties = composite.decodeNullableSerializableElement(
                descriptor,
                14,
                ImageLayer.childSerializers[14] as KSerializer<List<Any>>,
                null
            )
            hasMask =
                composite.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), null)
            effects = composite.decodeSerializableElement(
                descriptor,
                16,
                ImageLayer.childSerializers[16] as KSerializer<List<Any>>,
                null
            )
            refId = composite.decodeStringElement(descriptor, 17)
            // The sequential path reads every element, so all 18 bits are set: (1 shl 18) - 1 =
            // 262143, which is 0x3FFFF.
            flag = (1 shl 18) - 1
        } else {
            // On the keyed path, the format reports element indices in whatever order the input
            // holds them, and any element may be missing.
            var reading = true
            var seenMask = 0
            while (reading) {
                // -1 is the decoder's marker that the object is finished. Any index without a
                // branch goes to else, and decoding stops with UnknownFieldException carrying that
                // index.
                when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        // The value read so far is passed as previousValue, so a format that
                        // merges repeated keys can combine them. Otherwise a repeated key replaces
                        // the earlier value.
                        transform = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            TransformSerializer,
                            transform
                        )
                        // OR-ing in a bit is idempotent, so a duplicate key leaves the mask
                        // unchanged. For example, reading elements 0, 7 and 17 gives 1 + 128 +
                        // 131072 = 131201.
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        autoOrient = composite.decodeSerializableElement(
                            descriptor,
                            1,
                            ImageLayer.childSerializers[1] as KSerializer<Boolean>,
                            autoOrient
                        )
                        seenMask = seenMask or (1 shl 1)
                    }
                    2 -> {
                        index = composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Int.serializer(),
                            index
                        )
                        seenMask = seenMask or (1 shl 2)
                    }
                    3 -> {
                        blendMode = composite.decodeSerializableElement(
                            descriptor,
                            3,
                            ValueSerializer,
                            blendMode
                        )
                        seenMask = seenMask or (1 shl 3)
                    }
                    4 -> {
                        inPoint = composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Float.serializer(),
                            inPoint
                        )
                        seenMask = seenMask or (1 shl 4)
                    }
                    5 -> {
                        outPoint = composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            Float.serializer(),
                            outPoint
                        )
                        seenMask = seenMask or (1 shl 5)
                    }
                    6 -> {
                        startTime = composite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            Float.serializer(),
                            startTime
                        )
                        seenMask = seenMask or (1 shl 6)
                    }
                    7 -> {
                        name = composite.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer(),
                            name
                        )
                        seenMask = seenMask or (1 shl 7)
                    }
                    8 -> {
                        // The primitive float decoder takes no previousValue, so a repeated "sr"
                        // key simply overwrites stretch.
                        stretch = composite.decodeFloatElement(descriptor, 8)
                        seenMask = seenMask or (1 shl 8)
                    }
                    9 -> {
                        parent = composite.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            Int.serializer(),
                            parent
                        )
                        seenMask = seenMask or (1 shl 9)
                    }
                    10 -> {
                        trackMatteMode = composite.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            MaskSerializer,
                            trackMatteMode
                        )
                        seenMask = seenMask or (1 shl 10)
                    }
                    11 -> {
                        tp = composite.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            Int.serializer(),
                            tp
                        )
                        seenMask = seenMask or (1 shl 11)
                    }
                    12 -> {
                        td = composite.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            ImageLayer.childSerializers[12] as KSerializer<Boolean>,
                            td
                        )
                        seenMask = seenMask or (1 shl 12)
                    }
                    13 -> {
                        // As with stretch, a repeated "hd" key overwrites hidden, and bit 13
                        // records only that the key appeared.
                        hidden = composite.decodeBooleanElement(descriptor, 13)
                        seenMask = seenMask or (1 shl 13)
                    }
                    14 -> {
                        maskProperties = composite.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            ImageLayer.childSerializers[14] as KSerializer<List<Any>>,
                            maskProperties
                        )
                        seenMask = seenMask or (1 shl 14)
                    }
                    15 -> {
                        hasMask = composite.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            Boolean.serializer(),
                            hasMask
                        )
                        seenMask = seenMask or (1 shl 15)
                    }
                    16 -> {
                        effects = composite.decodeSerializableElement(
                            descriptor,
                            16,
                            ImageLayer.childSerializers[16] as KSerializer<List<Any>>,
                            effects
                        )
                        seenMask = seenMask or (1 shl 16)
                    }
                    17 -> {
                        // A null refId is passed on as is when the key is missing, so checking for
                        // it is left to ImageLayer.
                        refId = composite.decodeStringElement(descriptor, 17)
                        seenMask = seenMask or (1 shl 17)
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            // Only indices actually found in the input have their bits set, so seen1 lists exactly
            // the keys that were present, whatever order they came in.
            flag = seenMask
        }
        // endStructure must come after the last read and before the result is built. If any
        // element read throws, the exception skips both this call and the constructor.
        composite.endStructure(descriptor)
        // The mask goes in as seen1 together with every local, whether it was read or not. How an
        // unread element is treated depends on ImageLayer's handling of seen1, not on this
        // serializer.
        return ImageLayer(
            seen1 = flag,
            transform = transform,
            autoOrient = autoOrient,
            index = index,
            blendModeValue = blendMode,
            inPoint = inPoint,
            outPoint = outPoint,
            startTime = startTime,
            name = name,
            stretch = stretch,
            parent = parent,
            trackMatte = trackMatteMode,
            tp = tp,
            td = td,
            hidden = hidden,
            masksProperties = maskProperties,
            hasMask = hasMask,
            effects = effects,
            refId = refId
        )
    }

    /**
     * Copies the fields into locals, then writes the elements in index order between
     * beginStructure and endStructure. An element is written when shouldEncodeElementDefault
     * returns true for its index, or when its value differs from the one it is compared with:
     * Transform(), false, null, Value(0), 1f or an empty list.
     */
    override fun serialize(encoder: Encoder, value: ImageLayer) {
        val hasMask = value.hasMask
        val maskProperties = value.masksProperties
        val hidden = value.hidden
        val td = value.td
        val tp = value.tp
        val trackMatteMode = value.trackMatte
        val parent = value.parent
        val blendMode = value.blendMode
        val index = value.index
        val autoOrient = value.autoOrient
        val transform = value.transform
        val inPoint = value.inPoint
        val outPoint = value.outPoint
        val startTime = value.startTime
        val name = value.name
        val stretch = value.stretch
        val effects = value.effects
        val composite = encoder.beginStructure(descriptor)
        // The != operator calls equals, so transform is skipped only when it equals a newly built
        // Transform().
        if (composite.shouldEncodeElementDefault(descriptor, 0) || transform != Transform()) {
            composite.encodeSerializableElement(descriptor, 0, TransformSerializer, transform)
        }
        // A Boolean element compared with false is written only when it is true, unless defaults
        // are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || autoOrient) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                ImageLayer.childSerializers[1] as SerializationStrategy<Boolean>,
                autoOrient
            )
        }
        // Every nullable element follows the same rule: null is left out, unless defaults are
        // requested, in which case an explicit null is written through
        // encodeNullableSerializableElement.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || index != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                Int.serializer(),
                index
            )
        }
        // As with transform, this test relies on Value's equals, so a blend mode equal to Value(0)
        // is left out.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || blendMode != Value(0)) {
            composite.encodeSerializableElement(
                descriptor,
                3,
                ValueSerializer,
                blendMode
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || inPoint != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                Float.serializer(),
                inPoint
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || outPoint != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                Float.serializer(),
                outPoint
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || startTime != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                Float.serializer(),
                startTime
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || name != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                name
            )
        }
        // The comparison is exact. stretch 1f is left out unless defaults are requested, while
        // 0.5f, and also 0.99999f, is written.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || stretch != 1f) {
            composite.encodeFloatElement(descriptor, 8, stretch)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || parent != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                9,
                Int.serializer(),
                parent
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || trackMatteMode != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                10,
                MaskSerializer,
                trackMatteMode
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || tp != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                11,
                Int.serializer(),
                tp
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || td != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                12,
                ImageLayer.childSerializers[12] as SerializationStrategy<Boolean>,
                td
            )
        }
        // hidden is written only when it is true, since false is the value it is compared with.
        if (composite.shouldEncodeElementDefault(descriptor, 13) || hidden) {
            composite.encodeBooleanElement(descriptor, 13, hidden)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || maskProperties != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                14,
                ImageLayer.childSerializers[14] as SerializationStrategy<List<Any>>,
                maskProperties
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || hasMask != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                15,
                Boolean.serializer(),
                hasMask
            )
        }
        // List equality compares contents, so an empty effects list of any list class equals
        // emptyList() and is left out.
        if (composite.shouldEncodeElementDefault(descriptor, 16) || effects != emptyList<Any>()) {
            composite.encodeSerializableElement(
                descriptor,
                16,
                ImageLayer.childSerializers[16] as SerializationStrategy<List<Any>>,
                effects
            )
        }
        // Written with no default check, so every encoded ImageLayer carries refId even when the
        // other elements are left out.
        composite.encodeStringElement(descriptor, 17, value.refId)
        // Closes the object begun at beginStructure. The same descriptor must be passed to both
        // calls.
        composite.endStructure(descriptor)
    }

    /**
     * ImageLayer takes no type parameters, so no serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
