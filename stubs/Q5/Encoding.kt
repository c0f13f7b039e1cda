// Aliases: kotlinx.serialization's Decoder and Encoder under their minified names.
package Q5

typealias e = kotlinx.serialization.encoding.Decoder
typealias f = kotlinx.serialization.encoding.Encoder
