/*
 * Serializes the five value node types through one shared base. Each subclass lists its elements
 * as serial name and serializer pairs, gives the node's values in that same order, and rebuilds
 * the node from a presence mask plus the decoded values. The base turns the list into a class
 * descriptor, writes every value with its nullable serializer, and on reading collects whatever
 * elements arrive, in any order. ValueNodeE lists its elements in a different order from the other
 * four, so the same name sets a different bit for it.
 */
package app.tree

import app.model.LeafValue
import app.model.ObjectValue
import app.model.OpaqueValue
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
 * The serializer of a value node: its optional elements in order, each with its serial name. Each
 * element read sets its bit (1 shl index) in the mask that goes to the node's seen constructor.
 */
abstract class ValueNodeSerializer<N : Any>(
    serialName: String,
    private val elements: List<Pair<String, KSerializer<*>>>,
) : KSerializer<N> {
    /**
     * Every element is marked optional, so input without some of them still decodes. The missing
     * ones stay null and their bits stay clear.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        elements.forEach { (name, serializer) -> element(name, serializer.descriptor, isOptional = true) }
    }

    /** The node's element values, in element order. */
    protected abstract fun valuesOf(node: N): List<Any?>

    /** The node built by its seen constructor from the mask and the values read. */
    protected abstract fun build(mask: Int, values: List<Any?>): N

    /**
     * This unchecked cast is sound only while each valuesOf entry matches the serializer at the
     * same index.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serializerAt(index: Int) = elements[index].second as KSerializer<Any>

    override fun serialize(encoder: Encoder, value: N) = encoder.encodeStructure(descriptor) {
        // Nulls are written too, so the encoder gets every element of the node, null ones
        // included.
        valuesOf(value).forEachIndexed { index, element ->
            encodeNullableSerializableElement(descriptor, index, serializerAt(index), element)
        }
    }

    /**
     * A worked case for ValueNodeA: input with "nm" then "v" reads index 1, then index 0. That
     * gives mask 0b011 (3) and values [v, nm, null]. The same "v" in ValueNodeE is index 2, which
     * sets bit 4.
     */
    override fun deserialize(decoder: Decoder): N = decoder.decodeStructure(descriptor) {
        var mask = 0
        val values = arrayOfNulls<Any>(elements.size)
        // Elements can come in any order, so the loop runs until the decoder reports it is done.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                in elements.indices -> {
                    // If an element appears twice, the later value replaces the earlier one, and
                    // its bit stays set.
                    values[index] = decodeNullableSerializableElement(descriptor, index, serializerAt(index))
                    mask = mask or (1 shl index)
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        // build gets exactly elements.size values, with a null in each slot that was not read.
        build(mask, values.asList())
    }
}

/** value ("v"), name ("nm"), index ("ix"). */
object ValueNodeASerializer : ValueNodeSerializer<ValueNodeA>(
    "app.tree.ValueNodeA",
    listOf("v" to ObjectValue.serializer(), "nm" to String.serializer(), "ix" to Int.serializer()),
) {
    /**
     * These values must follow the element list above: value, then name, then index.
     */
    override fun valuesOf(node: ValueNodeA) = listOf(node.value, node.name, node.index)
    /**
     * values[0] to values[2] map to "v", "nm" and "ix", which are bits 1, 2 and 4 of the mask.
     */
    override fun build(mask: Int, values: List<Any?>) =
        ValueNodeA(mask, values[0] as ObjectValue?, values[1] as String?, values[2] as Int?)
}

/** value ("v"), name ("nm"), index ("ix"). */
object ValueNodeBSerializer : ValueNodeSerializer<ValueNodeB>(
    "app.tree.ValueNodeB",
    listOf("v" to ObjectValue.serializer(), "nm" to String.serializer(), "ix" to Int.serializer()),
) {
    override fun valuesOf(node: ValueNodeB) = listOf(node.value, node.name, node.index)
    override fun build(mask: Int, values: List<Any?>) =
        ValueNodeB(mask, values[0] as ObjectValue?, values[1] as String?, values[2] as Int?)
}

/** value ("v"), name ("nm"), index ("ix"). */
object ValueNodeCSerializer : ValueNodeSerializer<ValueNodeC>(
    "app.tree.ValueNodeC",
    listOf("v" to LeafValue.serializer(), "nm" to String.serializer(), "ix" to Int.serializer()),
) {
    override fun valuesOf(node: ValueNodeC) = listOf(node.value, node.name, node.index)
    override fun build(mask: Int, values: List<Any?>) =
        ValueNodeC(mask, values[0] as LeafValue?, values[1] as String?, values[2] as Int?)
}

/** value ("v"), name ("nm"), index ("ix"). */
object ValueNodeDSerializer : ValueNodeSerializer<ValueNodeD>(
    "app.tree.ValueNodeD",
    listOf("v" to ObjectValue.serializer(), "nm" to String.serializer(), "ix" to Int.serializer()),
) {
    override fun valuesOf(node: ValueNodeD) = listOf(node.value, node.name, node.index)
    override fun build(mask: Int, values: List<Any?>) =
        ValueNodeD(mask, values[0] as ObjectValue?, values[1] as String?, values[2] as Int?)
}

/** name ("nm"), index ("ix"), value ("v"). */
object ValueNodeESerializer : ValueNodeSerializer<ValueNodeE>(
    "app.tree.ValueNodeE",
    listOf("nm" to String.serializer(), "ix" to Int.serializer(), "v" to OpaqueValue.serializer()),
) {
    /**
     * ValueNodeE reads name first, so here "nm" is bit 1, "ix" is bit 2 and "v" is bit 4.
     */
    override fun valuesOf(node: ValueNodeE) = listOf(node.name, node.index, node.value)
    override fun build(mask: Int, values: List<Any?>) =
        ValueNodeE(mask, values[0] as String?, values[1] as Int?, values[2] as OpaqueValue?)
}
