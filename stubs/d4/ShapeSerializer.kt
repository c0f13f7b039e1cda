// Stand-in for compottie's generated serializer of the text data.
package d4

import kotlinx.serialization.KSerializer

object ShapeSerializer : KSerializer<Shape> by Shape.serializer()
