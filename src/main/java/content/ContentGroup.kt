/*
 * Combines child contents into one drawable node with an optional transform and an optional hidden
 * predicate. The constructor drops empty drawables and splits the rest into a path list and a
 * bounded list. It also hands every ContentsAware child the full content list. computeBounds,
 * getPath and draw walk their lists from last to first. They reuse the same scratch matrix and
 * path, overwriting them on each call. getPath therefore returns the same Path instance every
 * time.
 */
package content

import animation.Interpolation
import animation.Transform
import modifier.ModifierHelpers
import render.RenderState
import drawing.PathOps
import geometry.MatrixUtils
import predicate.StatePredicate
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.android.gms.internal.measurement.h2_2

class ContentGroup(rawContents: List<Any>, hiddenCondition: StatePredicate?, private val transform: Transform?) : DrawableContent {
    private val hiddenCondition: ((RenderState) -> Boolean)? = hiddenCondition
    private val layerPaint: Paint = Paint()
    private val layerBounds: MutableRect = MutableRect(0.0f, 0.0f, 0.0f, 0.0f)
    private val contentBounds: MutableRect = MutableRect(0.0f, 0.0f, 0.0f, 0.0f)
    /**
     * Scratch buffer that is rebuilt at the start of computeBounds, getPath and draw.
     */
    private val matrix: FloatArray = Matrix().values
    private val path: Path = Path()
    private val contents: ArrayList<Content>
    private val pathContents: ArrayList<PathContent> = ArrayList()
    private val drawContents: ArrayList<BoundedContent> = ArrayList()

    init {
        val nonEmpty = ArrayList<Content>()
        rawContents.forEach {
            // Non-drawable items are always kept; drawables are kept only when not empty. Every
            // kept item must be a Content for the cast.
            if (it !is DrawableContent || !it.isEmpty) {
                nonEmpty.add(it as Content)
            }
        }
        contents = ArrayList(nonEmpty)
        contents.forEach {
            if (it is PathContent) {
                pathContents.add(it)
            }
        }
        contents.forEach {
            if (it is BoundedContent) {
                drawContents.add(it)
            }
        }
        val contentsAwareItems = ArrayList<ContentsAware>()
        contents.forEach {
            if (it is ContentsAware) {
                contentsAwareItems.add(it)
            }
        }
        val orderedContentsAware = contentsAwareItems.reversed()
        // The list is reversed and then walked backwards, so setContents runs in the original
        // order: for [A, B], A before B.
        for (index in orderedContentsAware.indices.reversed()) {
            orderedContentsAware[index].setContents(contents)
        }
    }

    override fun insertContents(newContents: List<Content>, contentsAfter: List<Content>) {
        val processedContents: ArrayList<Content> = ArrayList(contents.size + newContents.size)
        processedContents.addAll(newContents)

        // For [A, B, C]: C gets (new, [A, B]), then B gets (new + C, [A]), then A gets (new + C +
        // B, []).
        for (index in contents.indices.reversed()) {
            val content = contents[index]
            content.insertContents(processedContents, contents.subList(0, index))
            processedContents.add(content)
        }
    }

    override fun computeBounds(scope: DrawScope, parentMatrix: FloatArray, applyParents: Boolean, state: RenderState, outBounds: MutableRect) {
        MatrixUtils.set(matrix, parentMatrix)

        transform?.let { MatrixUtils.concat(matrix, it.getMatrix(state)) }

        contentBounds.set(0.0f, 0.0f, 0.0f, 0.0f)
        for (index in drawContents.indices.reversed()) {
            val content = drawContents[index]
            content.computeBounds(scope, matrix, applyParents, state, contentBounds)
            // Bounds are only unioned into outBounds, so the caller must seed it.
            ModifierHelpers.union(outBounds, contentBounds)
        }
    }

    override val isEmpty: Boolean
        get() = pathContents.isEmpty() && drawContents.isEmpty()

    override fun getPath(state: RenderState): Path {
        path.reset()

        // A hidden group yields the just-reset empty path.
        hiddenCondition?.let { if (it.invoke(state)) return path }

        // Only the group's own transform is used, or identity if there is none. Unlike draw, the
        // parent matrix is not applied.
        MatrixUtils.set(matrix, transform?.getMatrix(state) ?: Matrix())

        for (index in pathContents.indices.reversed()) {
            val content = pathContents[index]
            PathOps.addPath(path, content.getPath(state), matrix)
        }
        return path
    }

    override fun draw(scope: DrawScope, parentMatrix: FloatArray, parentAlpha: Float, state: RenderState) {
        // A hidden group draws nothing.
        hiddenCondition?.let { if (it.invoke(state)) return }

        MatrixUtils.set(matrix, parentMatrix)
        
        var alpha: Float = parentAlpha
        transform?.let { transform ->
            MatrixUtils.concat(matrix, transform.getMatrix(state))

            val opacity: Float = Interpolation.evaluate(transform.getOpacity(), state)

            alpha *= opacity

            // Example: parent 0.8 × opacity 0.5 gives 0.4. The clamp keeps a result outside 0–1 in
            // range.
            alpha = alpha.coerceIn(0.0f, 1.0f)
        }

        // Several translucent children are drawn into one layer so the alpha is applied once.
        val toLayer = state.applyOpacityToLayers.value && drawContents.size > 1 && alpha < 0.99f
        val canvas = scope.drawContext.canvas
        // Three children at alpha 0.5 take this path. With alpha 0.995, or a single child, the
        // children receive the alpha directly instead.
        if (toLayer) {
            layerBounds.set(0.0f, 0.0f, 0.0f, 0.0f)
            computeBounds(scope, matrix, true, state, layerBounds)
            layerPaint.alpha = alpha
            h2_2.y(canvas, layerBounds, layerPaint)
        }

        // Inside the layer, layerPaint already carries the alpha, so children draw at full alpha
        // to avoid applying it twice.
        val childAlpha = if (toLayer) 1f else alpha

        for (index in drawContents.indices.reversed()) {
            drawContents[index].draw(scope, matrix, childAlpha, state)
        }

        if (toLayer) {
            // Runs only when toLayer was true, which pairs it with the layer step before the
            // children are drawn.
            canvas.restore()
        }
    }
}
