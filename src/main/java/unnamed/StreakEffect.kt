package unnamed

/**
 * What the streak screen's view model asks of the screen; the screen's collector (ActionDispatcher
 * kind 3) carries it out.
 */
sealed interface StreakEffect

/** The rewarded ads the streak offers, each granting what its intent asked for. */
enum class AdPlacement {
    OPEN_REWARD,
    SAVE_STREAK,
    CLAIM_DAY7,
}

/** Show [reward] rewarded ads in a row for [placement]; the view model is told once all are watched. */
data class ShowRewardAction(val reward: Int, val placement: AdPlacement) : StreakEffect

/** One rewarded ad ("rewarded_streak") for [placement], then the claim. */
data class ClaimRewardAction(val placement: AdPlacement) : StreakEffect

/** The names the view model sends these under. */
typealias ShowRewardedAds = ShowRewardAction

typealias ShowRewardedAd = ClaimRewardAction
