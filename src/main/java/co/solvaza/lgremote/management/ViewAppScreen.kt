/*
 * AnalyticsEvent "app_screen_view" carrying the caller's screen string under the key "screen".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class ViewAppScreen(screen: String) : AnalyticsEvent(
    "app_screen_view",
    mapOf("screen" to screen)
)
