// Stand-in for an R8-merged holder of kotlinx.serialization's serial kinds; e is the open
// polymorphic kind.
package P5

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object c {
    @JvmField
    val e: SerialKind = PolymorphicKind.OPEN
}
