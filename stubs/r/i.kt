// Alias: Coil's DecodeResult under its minified name.
package r

typealias i = coil3.decode.DecodeResult
