/*
 * AnalyticsEvent "Vulcan_first_open"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class VulcanFirstOpen : AnalyticsEvent(
    "Vulcan_first_open",
    mapOf("Vulcan_first_open" to "Vulcan_first_open")
)
