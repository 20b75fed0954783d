package unnamed

/** A screen's id in RxBus.tracking. */
interface TrackingIdProvider {
    val trackingId: Int
}
