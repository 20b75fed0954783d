/*
 * Analytics event Direct_store_app_click, whose single parameter repeats the event name as both
 * key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreAppClickEvent :
    AnalyticsEvent("Direct_store_app_click", mapOf("Direct_store_app_click" to "Direct_store_app_click"))
