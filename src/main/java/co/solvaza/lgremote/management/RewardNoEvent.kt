/*
 * AnalyticsEvent "Reward_no"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class RewardNoEvent : AnalyticsEvent(
    "Reward_no",
    mapOf("Reward_no" to "Reward_no")
)
