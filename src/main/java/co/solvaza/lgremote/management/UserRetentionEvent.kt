/*
 * Data class AnalyticsEvent "user_retention" that puts day under "day" and compares instances by
 * day.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
data class UserRetentionEvent(
    val day: String
) : AnalyticsEvent("user_retention", mapOf("day" to day))
