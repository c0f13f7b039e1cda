// Stand-in for compottie's path content (internal, and not served for Android).
package content

import androidx.compose.ui.graphics.Path
import render.RenderState

interface PathContent : Content {
    fun getPath(state: RenderState): Path
}
