package app.config

import app.gesture.LongPressTarget

/**
 * How the pages of a zoomable pager react: whether zooming is locked, and what a long press does.
 */
class ZoomConfig(private val zoomLocked: Boolean, val onLongPress: LongPressTarget) {
    fun isZoomLocked(): Boolean = zoomLocked
}
