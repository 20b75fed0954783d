/*
 * Passes AnalyticsEvent the name Weekly_trial and a one-entry map holding type.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class WeeklyTrial(type: String) : AnalyticsEvent(
    "Weekly_trial",
    mapOf(
        "type" to type
    )
)
