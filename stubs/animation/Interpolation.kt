// Stand-in for compottie's interpolation of animated numbers (internal, and not served for
// Android): the value of a property as a fraction of 100.
package animation

import app.model.ObjectValue
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.floatOrNull
import render.RenderState

object Interpolation {
    /** A fixed value of 0..100 as 0..1; a keyframed value is taken at its first keyframe. */
    fun evaluate(value: ObjectValue, state: RenderState): Float {
        val k = value.k
        val number = when (k) {
            is JsonPrimitive -> k.floatOrNull
            is JsonArray -> (k.firstOrNull() as? JsonPrimitive)?.floatOrNull
            else -> null
        }
        return (number ?: 100f) / 100f
    }
}
