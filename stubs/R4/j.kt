// Alias: kotlin's Pair under its minified name.
package R4

typealias j = Pair<Any?, Any?>
