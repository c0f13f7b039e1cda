// Stand-in for compottie's track matte mode (internal, and not served for Android): its Lottie number.
package model

import kotlinx.serialization.Serializable

@Serializable(with = MaskSerializer::class)
data class Mask(val value: Int)
