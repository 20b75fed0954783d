/*
 * AnalyticsEvent "Reward_yes"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class RewardYesEvent : AnalyticsEvent(
    "Reward_yes",
    mapOf("Reward_yes" to "Reward_yes")
)
