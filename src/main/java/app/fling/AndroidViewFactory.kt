package app.fling

import dev.chrisbanes.haze.HazeEffectScope

/**
 * The settings block of a glass effect; kind 22 keeps the style's own settings.
 */
class AndroidViewFactory(val kind: Int) : (HazeEffectScope) -> Unit {
    override fun invoke(scope: HazeEffectScope) {}
}
