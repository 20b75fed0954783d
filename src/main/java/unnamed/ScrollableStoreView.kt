package unnamed

/** A store whose plan list can be moved to a plan (its presenter scrolls it). */
interface ScrollableStoreView {
    fun scrollToPosition(position: Int)
}
