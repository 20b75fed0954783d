/*
 * Pairs a rating threshold with a mutable counter, giving value equality over both.
 */
package unnamed

class RatingInfoWrapper(val ratingEventInfo: RatingThresholdInfo) {
    /**
     * This counter is part of equals and hashCode, so changing it while the wrapper is held in a
     * hash set or as a map key changes its hash.
     */
    var currentCount = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingInfoWrapper) return false

        if (ratingEventInfo != other.ratingEventInfo) return false
        if (currentCount != other.currentCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ratingEventInfo.hashCode()
        result = 31 * result + currentCount
        return result
    }

    override fun toString(): String {
        return "RatingInfoWrapper(ratingEventInfo=$ratingEventInfo, currentCount=$currentCount)"
    }
}
