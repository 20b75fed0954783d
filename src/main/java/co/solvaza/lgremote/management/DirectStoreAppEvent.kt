/*
 * Analytics event Direct_store_app, whose single parameter repeats its own name as key and value.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DirectStoreAppEvent :
    AnalyticsEvent("Direct_store_app", mapOf("Direct_store_app" to "Direct_store_app"))
