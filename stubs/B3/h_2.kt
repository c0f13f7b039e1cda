// Stand-in for an R8-merged class of kotlinx.serialization's lambdas; kind 7 builds the elements
// of a polymorphic descriptor: its type name and its value.
package B3

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class h_2(
    private val serializer: PolymorphicSerializer<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                SerialKind.CONTEXTUAL,
            ),
        )
    }
}
