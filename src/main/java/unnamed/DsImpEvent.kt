/*
 * Analytics event ds_imp carrying the condition merged with extraInfo, whose keys win.
 */
package unnamed

data class DsImpEvent(val dsCondition: String, val extraInfo: Map<String, Any>) :
        AnalyticsEvent("ds_imp", mapOf("ds_condition" to dsCondition) + extraInfo)
