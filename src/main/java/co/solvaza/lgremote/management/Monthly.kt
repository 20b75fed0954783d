/*
 * AnalyticsEvent "Monthly" carrying the caller's type string under the key "type".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class Monthly(type: String) : AnalyticsEvent("Monthly", mapOf("type" to type))
