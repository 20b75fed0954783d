/*
 * AnalyticsEvent "Lifetime" carrying the caller's type string under the key "type".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class Lifetime(type: String) : AnalyticsEvent("Lifetime", mapOf("type" to type))
