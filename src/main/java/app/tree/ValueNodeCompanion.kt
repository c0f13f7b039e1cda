package app.tree

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** The companion of [ValueNode]: its serializer picks the node type by the serial name. */
object ValueNodeCompanion {
    fun serializer(): KSerializer<ValueNode<*>> = SealedClassSerializer(
        "app.tree.ValueNode",
        ValueNode::class,
        arrayOf(ValueNodeA::class, ValueNodeB::class, ValueNodeC::class, ValueNodeD::class, ValueNodeE::class),
        arrayOf(ValueNodeASerializer, ValueNodeBSerializer, ValueNodeCSerializer, ValueNodeDSerializer, ValueNodeESerializer),
    )
}
