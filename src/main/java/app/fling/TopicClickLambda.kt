package app.fling

/**
 * The pan bounds of a zoomed image along one axis, and the checks against them.
 */
object TopicClickLambda {
    fun isWithin(value: Float, bounds: Pair<Float, Float>): Boolean =
        value >= bounds.first && value <= bounds.second

    fun clampTo(value: Float, bounds: Pair<Float, Float>): Float =
        value.coerceIn(bounds.first, bounds.second)

    /**
     * An image [scaled] long, zoomed by [scale] and centred in a container [container] long, may
     * move by half of what overflows the container either way; an image that fits stays centred.
     */
    fun boundsFor(scale: Float, container: Float, scaled: Float): Pair<Float, Float> {
        val overflow = ((scaled * scale - container) / 2f).coerceAtLeast(0f)
        return Pair(-overflow, overflow)
    }
}

/** The double-tap zoom's name for [TopicClickLambda.boundsFor]. */
fun offsetBounds(scale: Float, container: Float, scaled: Float): Pair<Float, Float> =
    TopicClickLambda.boundsFor(scale, container, scaled)

/** The double-tap zoom's name for [TopicClickLambda.clampTo]. */
fun coerceInBounds(value: Float, bounds: Pair<Float, Float>): Float =
    TopicClickLambda.clampTo(value, bounds)
