package unnamed

/** Log tag for the battery-not-low tracker. */
abstract class BatteryNotLowTags {
    companion object {
        @JvmField
        val TAG: String = androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker")
    }
}
