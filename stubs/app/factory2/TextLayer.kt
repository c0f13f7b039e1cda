// Stand-in for compottie's text layer (internal, and not served for Android): the fields of a
// Lottie text layer, in element order after the mask of the elements read.
package app.factory2

import d4.Shape
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import model.Mask
import model.Transform
import model.Value

class TextLayer(
    seenMask: Int,
    transform: Transform?,
    val index: Int?,
    val inPoint: Float?,
    val outPoint: Float?,
    val startTime: Float?,
    val name: String?,
    stretch: Float,
    val parent: Int?,
    val hidden: Boolean,
    val masksProperties: List<*>?,
    val hasMask: Boolean?,
    effects: List<*>?,
    shape: Shape?,
    val autoOrient: Boolean,
    val matte: Mask?,
    val matteParent: Int?,
    val timeRemap: Boolean?,
    blendMode: Value?,
) {
    // An element not read (its bit clear in seenMask) takes the layer's default; "t" is required.
    val transform: Transform = if (seenMask and 1 == 0 || transform == null) Transform() else transform
    val stretch: Float = if (seenMask and (1 shl 6) == 0) 1f else stretch
    val effects: List<*> = if (seenMask and (1 shl 11) == 0 || effects == null) emptyList<Any>() else effects
    val shape: Shape = if (seenMask and (1 shl 12) == 0 || shape == null) throw MissingFieldException(listOf("t"), "5") else shape

    /** The blend mode's number; 0 is the normal mode. */
    val blendModeByte: Byte = (blendMode?.value ?: 0).toByte()

    companion object {
        /** The serializers of elements 9 (masksProperties), 11 (ef), 13 (ao) and 16 (td). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any?>> = Array(18) { JsonElement.serializer() as KSerializer<Any?> }.also {
            it[9] = ListSerializer(JsonElement.serializer()) as KSerializer<Any?>
            it[11] = ListSerializer(JsonElement.serializer()) as KSerializer<Any?>
            it[13] = Boolean.serializer() as KSerializer<Any?>
            it[16] = Boolean.serializer() as KSerializer<Any?>
        }
    }
}
