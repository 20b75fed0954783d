package unnamed

/** What a run of the streak reminder worker decided: [Skip] with its reason, or [Due]. */
sealed interface StreakDecision
