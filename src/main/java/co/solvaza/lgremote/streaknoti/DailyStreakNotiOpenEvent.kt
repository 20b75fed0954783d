/*
 * Analytics event for opening a daily streak notification, carrying the window order as a string
 * parameter.
 */
package co.solvaza.lgremote.streaknoti

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakNotiOpenEvent(order: Int) : AnalyticsEvent(
    name = "daily_streak_noti_open",
    params = mapOf("order" to order.toString())
)
