/*
 * Analytics event daily_streak_day7_claim, whose single parameter repeats the event name as both
 * key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakDay7ClaimEvent : AnalyticsEvent(
    "daily_streak_day7_claim", mapOf("daily_streak_day7_claim" to "daily_streak_day7_claim")
)
