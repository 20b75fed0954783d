package co.solvaza.lgremote.objects.streak

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote-configurable streak calendar policy.
 * Every field has its own default, so a partial JSON keeps the defaults for absent fields.
 */
@Keep
data class StreakConfig(
    @SerializedName("postDsDelaySeconds") val postDsDelaySeconds: Int = 5,
    @SerializedName("milestoneDays") val milestoneDays: List<Int> = listOf(2, 4),
    @SerializedName("finalDay") val finalDay: Int = 7,
    @SerializedName("breakAfterMissedDays") val breakAfterMissedDays: Int = 3,
    @SerializedName("unlimitedRewardDays") val unlimitedRewardDays: Int = 7,
    @SerializedName("milestoneBonusCasts") val milestoneBonusCasts: Int = 1,
    @SerializedName("saveStreakAdCount") val saveStreakAdCount: Int = 2,
    @SerializedName("claimRequiresTrustedTime") val claimRequiresTrustedTime: Boolean = true,
    @SerializedName("trustedSampleMaxAgeMinutes") val trustedSampleMaxAgeMinutes: Int = 60,
) {
    /**
     * Only an exact match counts, so a day past finalDay is not treated as final.
     */
    fun isFinalDay(day: Int): Boolean = day == finalDay
    /**
     * A linear scan of the list; duplicate entries change nothing and an empty list means no day
     * is a milestone.
     */
    fun isMilestone(day: Int): Boolean = milestoneDays.contains(day)

    /**
     * Calling default_ gives the same result as the no-argument constructor.
     */
    companion object {
        /** Config with all default values. */
        fun default(): StreakConfig = StreakConfig()
    }
}
