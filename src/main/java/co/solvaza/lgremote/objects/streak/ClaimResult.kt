package co.solvaza.lgremote.objects.streak

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from renaming or removing these result classes, which are matched by
 * type.
 */
@Keep
sealed class ClaimResult {
    /** The claim succeeded for [day]; [rewardType] may be null. */
    data class Granted(val rewardType: StreakRewardType?, val day: Int) : ClaimResult()
    /** The claim was blocked because trusted time is required. */
    object BlockedNeedsTrustedTime : ClaimResult()
}
