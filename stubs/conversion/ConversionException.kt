// Alias: Ktor's ContentConvertException under its invented name.
package conversion

typealias ConversionException = io.ktor.serialization.ContentConvertException
