// Stand-in for compottie's animated vector property (internal, and not served for Android): it keeps the
// property's Lottie JSON, "a" (animated or not) and "k" (the value or its keyframes), as given.
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
class OpaqueValue(val a: Int = 0, val k: JsonElement = JsonNull) : NodeValue {
    fun copy(): OpaqueValue = OpaqueValue(a, k)
}
