// Alias: Ktor's ContentConverter under its invented name; convert is its deserialize.
package conversion

import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

typealias BodyConverter = ContentConverter

suspend fun ContentConverter.convert(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? =
    deserialize(charset, typeInfo, content)
