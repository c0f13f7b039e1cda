// Stand-ins: kotlinx.serialization's plugin-support API (kotlinx.serialization.internal) under the
// minified names the first commit's serializers use; the library keeps the descriptor class, the
// empty array, the descriptor hash and the enum serializer internal, so they are written here;
// i0_2.j hands on to its throwMissingFieldException, typed to stand where a value is expected.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package R5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** The descriptor of a class serializer: its elements are added by `j` (addElement). */
class k0_2(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = BooleanArray(elementsCount)
    private val childDescriptors by lazy {
        generatedSerializer?.childSerializers()?.map { it.descriptor } ?: emptyList()
    }

    private val classAnnotations = ArrayList<Annotation>()

    fun j(name: String, isOptional: Boolean) {
        optional[names.size] = isOptional
        names.add(name)
    }

    /** addElement, as the plugin's descriptor names it. */
    fun addElement(name: String, isOptional: Boolean = false) = j(name, isOptional)

    /** pushClassAnnotation: an annotation of the class itself. */
    fun k(annotation: Annotation) {
        classAnnotations.add(annotation)
    }

    fun pushClassAnnotation(annotation: Annotation) = k(annotation)

    override val annotations: List<Annotation> get() = classAnnotations

    override val kind: SerialKind get() = StructureKind.CLASS
    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = optional[index]
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}

object i0_2 {
    @JvmField
    val b_2: Array<KSerializer<*>> = arrayOf()

    /** The hash code of a descriptor: its name, its type parameters and its elements' names and kinds. */
    fun e(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        for (index in 0 until descriptor.elementsCount) {
            result = 31 * result + descriptor.getElementName(index).hashCode()
            result = 31 * result + descriptor.getElementDescriptor(index).kind.hashCode()
        }
        return result
    }

    /** throwMissingFieldException, typed to stand where a field value is expected. */
    fun j(descriptor: SerialDescriptor, seen: Int, goldenMask: Int): Nothing {
        throwMissingFieldException(seen, goldenMask, descriptor)
        throw IllegalStateException("unreachable")
    }
}

/** EnumSerializer: an enum written as its constant's name. */
class B_2<T : Enum<T>>(serialName: String, private val values: Array<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
        values.forEach { element(it.name, buildSerialDescriptor("$serialName.${it.name}", StructureKind.OBJECT)) }
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeEnum(descriptor, value.ordinal)

    override fun deserialize(decoder: Decoder): T = values[decoder.decodeEnum(descriptor)]
}
