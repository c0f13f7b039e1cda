// Stand-in for compottie's animated color property (internal, and not served for Android): it keeps the
// property's Lottie JSON, "a" (animated or not) and "k" (the value or its keyframes), as given.
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Serializable
class LeafValue(val a: Int = 0, val k: JsonElement = JsonNull) : NodeValue {
    fun copy(): LeafValue = LeafValue(a, k)
}
