package unnamed

/** Told the quota's name when a tryConsume is refused. */
fun interface QuotaReachListener {
    fun invoke(name: String)
}
