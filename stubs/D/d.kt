// Alias: Coil's Precision under its minified name.
package D

typealias d = coil3.size.Precision
