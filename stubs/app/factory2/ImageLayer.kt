// Stand-in for compottie's image layer (internal, and not served for Android): the fields of a
// Lottie image layer. seen1 has bit i set for each element read; refId (17) is required.
package app.factory2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import model.Mask
import model.Transform
import model.Value

class ImageLayer(
    seen1: Int,
    transform: Transform?,
    val autoOrient: Boolean,
    val index: Int?,
    blendModeValue: Value?,
    val inPoint: Float?,
    val outPoint: Float?,
    val startTime: Float?,
    val name: String?,
    stretch: Float,
    val parent: Int?,
    val trackMatte: Mask?,
    val tp: Int?,
    val td: Boolean?,
    val hidden: Boolean,
    val masksProperties: List<Any>?,
    val hasMask: Boolean?,
    effects: List<Any>?,
    refId: String?,
) {
    // An element not read (its bit clear in seen1) takes the layer's default.
    val transform: Transform = if (seen1 and 1 == 0 || transform == null) Transform() else transform
    val blendMode: Value = if (seen1 and (1 shl 3) == 0 || blendModeValue == null) Value(0) else blendModeValue
    val stretch: Float = if (seen1 and (1 shl 8) == 0) 1f else stretch
    val effects: List<Any> = if (seen1 and (1 shl 16) == 0 || effects == null) emptyList() else effects

    val refId: String = if (seen1 and (1 shl 17) == 0 || refId == null) {
        throw MissingFieldException(listOf("refId"), "2")
    } else {
        refId
    }

    companion object {
        /** The serializers of elements 1 (ao), 12 (td), 14 (masksProperties) and 16 (ef). */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = Array<KSerializer<*>>(18) { JsonElement.serializer() }.also {
            it[1] = Boolean.serializer()
            it[12] = Boolean.serializer()
            it[14] = ListSerializer(JsonElement.serializer())
            it[16] = ListSerializer(JsonElement.serializer())
        }
    }
}
