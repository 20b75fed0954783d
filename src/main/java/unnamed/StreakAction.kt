package unnamed

/** The streak screen's intents that carry nothing (DailyStreakState.onIntent). */
sealed class StreakAction : StreakState2() {
    /** The gift box is tapped: a rewarded ad opens it. */
    object OPEN_REWARD : StreakAction()

    object CLAIM_MILESTONE : StreakAction()

    /** The dialog's close button. */
    object CLOSE : StreakAction()

    /** Rewarded ads keep the missed days (frozen) and the streak goes on. */
    object SAVE_STREAK : StreakAction()

    /** After the streak ended: a new one starts at day 1. */
    object RESTART : StreakAction()

    /** The final day's reward, after a rewarded ad. */
    object CLAIM_DAY7 : StreakAction()

    object CONTINUE : StreakAction()

    object DISMISS : StreakAction()

    /** The reward reveal's animation is over. */
    object HIDE_REVEAL : StreakAction()
}
