/*
 * Analytics event daily_streak_milestone_claim with two text parameters: day converted with
 * toString (7 becomes "7") and reward_type as given.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakMilestoneClaimEvent(day: Int, rewardType: String) : AnalyticsEvent(
    "daily_streak_milestone_claim", mapOf("day" to day.toString(), "reward_type" to rewardType)
)
