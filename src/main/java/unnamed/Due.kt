package unnamed

/** The reminder of window [windowIndex] is due now. */
data class Due(val windowIndex: Int) : StreakDecision
