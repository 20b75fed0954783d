package unnamed

/**
 * What the streak screen's view model asks of the screen; the screen's collector (ActionDispatcher
 * kind 3) carries it out.
 */
sealed interface StreakAction
