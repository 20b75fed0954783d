/*
 * Holds one streak progress snapshot as an immutable data class. Each property's JSON key is fixed
 * by @SerializedName, so renaming a Kotlin property leaves the stored Gson keys unchanged.
 */
package co.solvaza.lgremote.objects.streak

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Snapshot of the user's Streak progress, serialized with Gson.
 */
@Keep
data class StreakState(
    @SerializedName("v") val schemaVersion: Int = SCHEMA_VERSION,
    @SerializedName("currentDay") val currentDay: Int = 0,
    @SerializedName("lastCheckInEpochDay") val lastCheckInEpochDay: Long = 0L,
    @SerializedName("lockedTimeZone") val lockedTimeZone: String = "",
    @SerializedName("claimedMilestones") val claimedMilestones: List<Int> = emptyList(),
    @SerializedName("passedMilestones") val passedMilestones: List<Int> = emptyList(),
    @SerializedName("frozenDays") val frozenDays: List<Int> = emptyList(),
    @SerializedName("unlimitedAllUntil") val unlimitedAllUntil: Long = 0L,
    @SerializedName("lastWallClock") val lastWallClock: Long = 0L,
    @SerializedName("lastElapsedRealtime") val lastElapsedRealtime: Long = 0L,
) {
    /**
     * This is true only while both fields keep their defaults. For example, currentDay 0 with
     * lastCheckInEpochDay 19000 counts as not fresh.
     */
    val isFresh: Boolean get() = currentDay == 0 && lastCheckInEpochDay == 0L

    companion object {
        const val SCHEMA_VERSION: Int = 1
        /**
         * Returns the all-default instance, so its isFresh is true and its schemaVersion is 1.
         */
        fun fresh(): StreakState = StreakState()
    }
}
