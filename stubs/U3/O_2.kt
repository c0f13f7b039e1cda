// Stand-in for an R8-merged helper class: a is the ad SDK test tools' JS bridge second debug flag; b is kotlinx.serialization's Json { } builder function, taking its block as a plain function.
package U3

import kotlinx.serialization.json.Json

object O_2 {
    @JvmField
    var a: Boolean = false

    @JvmStatic
    fun b(block: (Any?) -> Any?): Json = Json { block(this) }
}
