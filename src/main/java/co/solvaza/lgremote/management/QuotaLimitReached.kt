/*
 * AnalyticsEvent "Quota_limit_reach" carrying the caller's type string under the key "type".
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class QuotaLimitReached(type: String) : AnalyticsEvent("Quota_limit_reach", mapOf("type" to type))
