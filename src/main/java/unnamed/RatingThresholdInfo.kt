package unnamed

/** A rating-prompt threshold from remote config: the prompt is offered after [threshold] events named [name]. */
data class RatingThresholdInfo(val name: String, val threshold: Int)
