// Alias: kotlinx.coroutines' ThreadContextElement under its minified name.
package s5

typealias A0_2 = kotlinx.coroutines.ThreadContextElement<*>
