// Alias: kotlin's Function1 (as the serialization module collector takes its providers) under its minified name.
package g5

typealias c = Function1<*, *>
