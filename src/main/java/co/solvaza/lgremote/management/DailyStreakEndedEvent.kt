package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * EVENT: daily_streak_ended
 */
@Keep
class DailyStreakEndedEvent(prevDay: Int) : AnalyticsEvent(
    "daily_streak_ended", mapOf("prev_day" to prevDay.toString())
)
