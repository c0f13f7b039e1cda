// Stand-in for compottie's blend mode (internal, and not served for Android): its Lottie number.
package model

import kotlinx.serialization.Serializable

@Serializable(with = ValueSerializer::class)
data class Value(val value: Int) {
    constructor(value: Byte) : this(value.toInt())
}
