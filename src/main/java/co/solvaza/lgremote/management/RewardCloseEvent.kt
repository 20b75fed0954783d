/*
 * AnalyticsEvent "Reward_close"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class RewardCloseEvent : AnalyticsEvent(
    "Reward_close",
    mapOf("Reward_close" to "Reward_close")
)
