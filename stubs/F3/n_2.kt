// Alias: HazeEffectNode's internal update under its minified name f.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package F3

import dev.chrisbanes.haze.HazeEffectNode

fun HazeEffectNode.f() {
    update()
}
