// Stand-in for compottie's drawing content (internal, and not served for Android).
package content

import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.graphics.drawscope.DrawScope
import render.RenderState

interface BoundedContent : Content {
    fun computeBounds(scope: DrawScope, parentMatrix: FloatArray, applyParents: Boolean, state: RenderState, outBounds: MutableRect)

    fun draw(scope: DrawScope, parentMatrix: FloatArray, parentAlpha: Float, state: RenderState)
}
