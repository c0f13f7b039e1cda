// Alias: Coil's Size under its minified name.
package D

typealias h_2 = coil3.size.Size
