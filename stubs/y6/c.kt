// Alias: Koin's definition Kind under its minified name.
package y6

typealias c = org.koin.core.definition.Kind
