// Stand-in for compottie's interpolation of an animated number as a fraction (internal there); it
// hands on to Interpolation.
package animation

import render.RenderState

object AnimatedValues {
    fun interpolate(value: AnimatedValue, state: RenderState): Float = Interpolation.evaluate(value, state)
}
