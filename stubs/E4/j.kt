// Alias: Ktor's KotlinxSerializationConverter under its minified name.
package E4

typealias j = io.ktor.serialization.kotlinx.KotlinxSerializationConverter
