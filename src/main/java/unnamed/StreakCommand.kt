package unnamed

/** The streak screen's requests that carry nothing. */
enum class StreakCommand : StreakEffect {
    /** Offer the store (its launch is switched off in code); the streak screen closes either way. */
    OPEN_STORE,

    CLOSE,

    /** A claim needs the network: the screen says so. */
    NO_NETWORK,
}
