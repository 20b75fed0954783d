/*
 * Analytics event daily_streak_checkin; the day is sent as text, so 3 becomes "3".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakCheckinEvent(day: Int) : AnalyticsEvent(
    "daily_streak_checkin", mapOf("day" to day.toString())
)
