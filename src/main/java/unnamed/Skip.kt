/*
 * Carries a skip reason. Two Skips with equal reasons are equal and share that reason's hash code.
 */
package unnamed

class Skip(val reason: SkipReason) : StreakDecision, FireOutcome {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Skip) return false

        return reason == other.reason
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "Skip(reason=$reason)"
    }
}
