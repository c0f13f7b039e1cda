// Stand-in for compottie's text data (internal, and not served for Android): it keeps the text
// layer's Lottie JSON as given.
package d4

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Shape(val raw: JsonElement? = null)
