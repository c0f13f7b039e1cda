// Stand-in for compottie's layer transform (internal, and not served for Android): it keeps the
// transform's Lottie JSON as given.
package model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Transform(val raw: JsonElement? = null)
