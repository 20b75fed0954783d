/*
 * Analytics event Direct_store_cast, whose single parameter repeats its own name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreCastEvent :
    AnalyticsEvent("Direct_store_cast", mapOf("Direct_store_cast" to "Direct_store_cast"))
