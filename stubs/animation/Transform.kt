// Stand-in for compottie's animated transform (internal, and not served for Android).
package animation

import androidx.compose.ui.graphics.Matrix
import app.model.ObjectValue
import render.RenderState

interface Transform {
    fun getMatrix(state: RenderState): Matrix

    fun getOpacity(): ObjectValue
}
