/*
 * Analytics event Direct_store_cast_click, whose single parameter repeats the event name as both
 * key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreCastClickEvent :
    AnalyticsEvent("Direct_store_cast_click", mapOf("Direct_store_cast_click" to "Direct_store_cast_click"))
