package zoom

import app.fling.TopicClickLambda

object ZoomMath {
    /**
     * The offset along one axis that keeps the point under [pendingOffset] (in container
     * coordinates) in place while the scale goes from [currentScaleFactor] to
     * [targetScaleFactor], kept within the pan bounds of the target scale. No target keeps
     * [currentValue].
     */
    fun offsetForScale(
        currentValue: Float,
        pendingOffset: Float,
        containerSize: Float,
        scaledDimension: Float,
        currentScaleFactor: Float,
        targetScaleFactor: Float?,
    ): Float {
        val target = targetScaleFactor ?: return currentValue
        val ratio = target / currentScaleFactor
        val fromCentre = pendingOffset - containerSize / 2f
        val offset = fromCentre * (1f - ratio) + currentValue * ratio
        return TopicClickLambda.clampTo(offset, TopicClickLambda.boundsFor(target, containerSize, scaledDimension))
    }
}
