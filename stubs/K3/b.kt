// Stand-in for the serialization plugin's instance of a class annotation; kind 14 is the Lottie
// layers' type discriminator, "ty".
package K3

import kotlinx.serialization.json.JsonClassDiscriminator

fun b(@Suppress("UNUSED_PARAMETER") kind: Int): Annotation = JsonClassDiscriminator("ty")
