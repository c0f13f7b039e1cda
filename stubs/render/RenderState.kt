// Stand-in for compottie's animation state (internal, and not served for Android): what the
// contents of a frame read while they draw.
package render

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class RenderState {
    /** Whether a group with several translucent children draws them into one layer. */
    val applyOpacityToLayers: MutableState<Boolean> = mutableStateOf(false)
}
