/*
 * AnalyticsEvent "select_language" carrying the caller's screen string under the key "screen".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class ViewSelectLanguageScreen(screen: String) : AnalyticsEvent(
    "select_language",
    mapOf("screen" to screen)
)
