package app.zoompage.pager

/**
 * The state of a zoomable pager: which page it shows.
 */
class ZoomablePagerState(val holder: PagerStateHolder) {
    /**
     * Read in composition, it recomposes the reader when the page changes.
     */
    val currentPage: Int?
        get() = holder.pagerState.currentPage

    fun currentPage(): Int = holder.pagerState.currentPage
}

/** The pages' name for the pager state. */
typealias RecommendBlockUpdater = ZoomablePagerState
