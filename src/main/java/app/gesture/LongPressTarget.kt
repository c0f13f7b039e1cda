package app.gesture

/**
 * What a long press on a zoomable page does.
 */
fun interface LongPressTarget {
    fun onLongPress()
}
