/*
 * Passes AnalyticsEvent the name Weekly__non_trial and a one-entry map holding type.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class WeeklyNonTrial(type: String) : AnalyticsEvent(
    "Weekly__non_trial",
    mapOf(
        "type" to type
    )
)
