// Aliases: kotlinx.serialization's public API under the minified names the first commit uses.
package N5

import kotlinx.serialization.SerializationException

typealias h_2 = kotlinx.serialization.Serializable
typealias b<T> = kotlinx.serialization.KSerializer<T>
typealias a_2<T> = kotlinx.serialization.DeserializationStrategy<T>
typealias j<T> = kotlinx.serialization.SerializationStrategy<T>
typealias i = kotlinx.serialization.SerializationException
typealias e = kotlinx.serialization.PolymorphicSerializer<*>

/** UnknownFieldException, which the library keeps internal. */
class o_2(index: Int) : SerializationException("An unknown field for index $index")
