/*
 * Analytics event daily_streak_tamper_detected, whose single parameter repeats the event name as
 * both key and value, so it carries no extra detail.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DailyStreakTamperDetectedEvent : AnalyticsEvent(
    "daily_streak_tamper_detected", mapOf("daily_streak_tamper_detected" to "daily_streak_tamper_detected")
)
