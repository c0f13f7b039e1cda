// Stand-in for compottie's generated serializer of the layer transform.
package model

import kotlinx.serialization.KSerializer

object TransformSerializer : KSerializer<Transform> by Transform.serializer()
