package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

/**
 * EVENT: daily_streak_claim_blocked
 */
@Keep
class DailyStreakClaimBlockedEvent(reason: String) : AnalyticsEvent(
    "daily_streak_claim_blocked", mapOf("reason" to reason)
)
