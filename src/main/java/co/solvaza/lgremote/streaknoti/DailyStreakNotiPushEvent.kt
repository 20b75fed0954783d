/*
 * Analytics event with no parameters, logged after a daily streak notification is posted.
 */
package co.solvaza.lgremote.streaknoti

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakNotiPushEvent : AnalyticsEvent(
    name = "daily_streak_noti_push",
    params = emptyMap()
)
