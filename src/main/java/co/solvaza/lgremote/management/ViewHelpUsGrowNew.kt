/*
 * AnalyticsEvent "help_us_grow_new"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class ViewHelpUsGrowNew : AnalyticsEvent(
    "help_us_grow_new",
    mapOf("help_us_grow_new" to "help_us_grow_new")
)
