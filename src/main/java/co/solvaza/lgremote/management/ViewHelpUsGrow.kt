/*
 * AnalyticsEvent "help_us_grow"; its one-entry map uses the name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class ViewHelpUsGrow : AnalyticsEvent(
    "help_us_grow",
    mapOf("help_us_grow" to "help_us_grow")
)
