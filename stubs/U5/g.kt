// Alias: kotlinx.serialization's EmptySerializersModule under its minified name; a is the module.
package U5

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object g {
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
