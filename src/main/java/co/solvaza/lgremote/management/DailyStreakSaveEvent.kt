package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * EVENT: daily_streak_save
 */
@Keep
class DailyStreakSaveEvent(day: Int) : AnalyticsEvent(
    "daily_streak_save", mapOf("day" to day.toString())
)
