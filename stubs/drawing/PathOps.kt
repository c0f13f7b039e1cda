// Stand-in for compottie's path helper (internal, and not served for Android); it hands on to
// Compose's Path.
package drawing

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path

object PathOps {
    /** Adds source to path, transformed by matrix. */
    fun addPath(path: Path, source: Path, matrix: FloatArray) {
        val transformed = Path()
        transformed.addPath(source)
        transformed.transform(Matrix(matrix))
        path.addPath(transformed)
    }
}
