// Stand-in for compottie's Lottie painter (internal, and not served for Android): a painter of the
// current frame, with the clip of its animation and its progress.
package app.image.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter

abstract class PainterState : Painter() {
    abstract val animation: Animation
    abstract val progress: State<Float>

    class Animation(val clip: Clip)

    /** The part of the animation that plays, as fractions of it. */
    class Clip(val start: Float, val end: Float)
}
