// Alias: haze's Modifier.hazeEffect(state, style, block) under its minified name, with the modifier passed first.
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, state: HazeState?, style: HazeStyle, block: HazeEffectScope.() -> Unit): Modifier =
        modifier.hazeEffect(state, style, block)
}
