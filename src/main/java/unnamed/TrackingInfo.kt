package unnamed

/** Where a purchase flow was started from, kept until Play answers. */
data class TrackingInfo(
    val pageName: String?,
    val dsName: String?,
    val dsCondition: String?,
    val extraInfo: Map<String, String>?
)
