// Aliases: a Compose node haze observes under its minified name, and HazeEffectNode's internal update under its minified name f.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package F3

import androidx.compose.ui.node.ObserverModifierNode
import dev.chrisbanes.haze.HazeEffectNode

typealias n_2 = ObserverModifierNode

fun HazeEffectNode.f() {
    update()
}
