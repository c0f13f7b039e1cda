// Stand-in for the serialization plugin's instance of a class annotation; kind 9 is the Lottie
// layers' type discriminator, "ty".
package annotations

import kotlinx.serialization.json.JsonClassDiscriminator

fun AnnotationImpl(@Suppress("UNUSED_PARAMETER") kind: Int): Annotation = JsonClassDiscriminator("ty")
