/*
 * Analytics event daily_streak_shown that sends the day as text, so 1 becomes "1".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakShownEvent(day: Int) : AnalyticsEvent(
    "daily_streak_shown", mapOf("day" to day.toString())
)
