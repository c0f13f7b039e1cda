// Alias: kotlinx.coroutines' Dispatchers under its minified name; a is the object.
package s5

import kotlinx.coroutines.Dispatchers

object N_2 {
    @JvmField
    val a: Dispatchers = Dispatchers
}
