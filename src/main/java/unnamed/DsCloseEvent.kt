package unnamed

/** A direct store closed (the pair of DsImpEvent). */
data class DsCloseEvent(val dsCondition: String, val extraInfo: Map<String, Any>) :
        AnalyticsEvent("ds_close", mapOf("ds_condition" to dsCondition) + extraInfo)
