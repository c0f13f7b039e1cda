// Alias: the default charset Ktor reads a body with, under the name the first commit uses.
package charsets

object CharsetDefaults {
    val defaultCharset = Charsets.UTF_8
}
