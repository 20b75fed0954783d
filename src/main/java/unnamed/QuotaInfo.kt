package unnamed

/** A named quota and its limit (the limit changes with remote config). */
data class QuotaInfo(val name: String, var limit: Int)
