/*
 * Analytics event ds_type that sends the given type string under the same key.
 */
package co.solvaza.lgremote.management

import androidx.annotation.Keep
import unnamed.AnalyticsEvent

@Keep
class DSTypeOpened(dsType: String) :
    AnalyticsEvent("ds_type", mapOf("ds_type" to dsType))
