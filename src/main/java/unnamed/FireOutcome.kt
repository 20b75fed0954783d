package unnamed

/** What a run of the World Cup worker decided: [Skip] with its reason, or [FireMessage]. */
sealed interface FireOutcome
